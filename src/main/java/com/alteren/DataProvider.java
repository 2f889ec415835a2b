package com.alteren;

/**
 * getData exposes state. fetch takes a mapper and a continuation.
 */
public interface DataProvider {
    StateCollector getData();

    Object fetch(PairMapper pairMapper, ContinuationImpl2 continuationImpl2);
}
