/*
 * A two-argument function that returns one result, typed as a Kotlin function.
 */
package com.alteren;

public interface PairMapper extends kotlin.Function {
    Object apply(Object tmp1, Object tmp2);
}
