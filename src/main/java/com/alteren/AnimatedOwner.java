package com.alteren;

/**
 * The owner whose shape an AnimatedValueListener animates (in Material, FloatingActionButtonImpl
 * with its shape drawable, which is package-private there); without a shape nothing is drawn.
 */
public class AnimatedOwner {
    public AnimatedShape shape;
}
