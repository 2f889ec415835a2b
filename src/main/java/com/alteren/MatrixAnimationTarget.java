package com.alteren;

/**
 * The owner of a MatrixEvaluator, told the fraction of each evaluated frame: Material's
 * FloatingActionButtonImpl, whose imageMatrixScale is private.
 */
public final class MatrixAnimationTarget {
    public float animationFraction;
}
