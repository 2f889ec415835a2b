package com.alteren;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * The view that an InsetsAnimationCallback moves with an insets animation, and what it keeps for
 * it (Material's InsetsAnimationCallback state): the view's location on screen, its y before the
 * animation and the translation that puts it back there; onProgress takes each frame's insets
 * and running animations.
 */
public abstract class InsetsHost {
    public View view;
    public int[] location = new int[2];
    public int startY;
    public int startTranslationY;

    public abstract WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations);
}
