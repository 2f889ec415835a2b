package com.alteren;

/**
 * Function that reports how many arguments it takes.
 */
public interface ArityFunction extends FunctionMarker {
    int getArity();
}
