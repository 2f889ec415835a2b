package com.alteren;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listener shared by several view animations; {@code kind} picks what it does:
 * 9 shows the view (when there is one) at the end of a back-progress restore animation.
 */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final View view;

    public ViewAnimatorListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 9:
                if (this.view != null) {
                    this.view.setVisibility(View.VISIBLE);
                }
                return;
            default:
                return;
        }
    }
}
