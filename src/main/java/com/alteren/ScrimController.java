package com.alteren;

import android.graphics.drawable.Drawable;

/**
 * A scrim and how far it is shown, which ValueAnimatorUpdateListener kind 2 animates.
 */
public class ScrimController {
    public Drawable scrim;
    public float scrimProgress;
}
