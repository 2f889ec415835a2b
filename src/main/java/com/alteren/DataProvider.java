/*
 * Contract for a source that exposes its data as a Flow and runs a suspending fetch.
 */
package com.alteren;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface DataProvider {
    Flow getData();

    Object fetch(PairMapper pairMapper, Continuation continuationImpl2);
}
