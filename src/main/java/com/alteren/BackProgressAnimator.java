/*
 * Back-gesture helper for one view. It reads a minimum edge gap and a maximum vertical translation
 * from dimension resources. It can build an animator that returns the view to full scale with no
 * translation. It also works out, once, the largest rounded-corner radius of the screen and caches
 * it in cornerRadius.
 */
package com.alteren;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

import com.alteren.admin.R;
import com.google.android.material.motion.MaterialBackAnimationHelper;

public final class BackProgressAnimator extends MaterialBackAnimationHelper<View> {
    /**
     * Null until getCornerRadius first runs. After that the cached value is returned and is not
     * recomputed, even when it is 0.
     */
    public Integer cornerRadius;
    public Rect endRect;
    public final float maxTranslationY;
    public final float minEdgeGap;
    public float progress;
    public Rect startRect;

    public BackProgressAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.minEdgeGap = resources.getDimension(R.dimen.m3_back_progress_main_container_min_edge_gap);
        this.maxTranslationY = resources.getDimension(R.dimen.m3_back_progress_main_container_max_translation_y);
    }

    /**
     * Plays four animators together on this.view: scaleX and scaleY go to 1 and translationX and
     * translationY go to 0. The view passed in is handed only to the ViewAnimatorListener of kind
     * 9.
     */
    public final AnimatorSet createRestoreAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        View view2 = this.view;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view2, (Property<View, Float>) View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(view2, (Property<View, Float>) View.SCALE_Y, 1.0f), ObjectAnimator.ofFloat(view2, (Property<View, Float>) View.TRANSLATION_X, 0.0f), ObjectAnimator.ofFloat(view2, (Property<View, Float>) View.TRANSLATION_Y, 0.0f));
        animatorSet.addListener(new ViewAnimatorListener(9, view));
        return animatorSet;
    }

    public final int getCornerRadius() {
        if (this.cornerRadius == null) {
            int i = 0;
            int[] iArr = new int[2];
            View view = this.view;
            view.getLocationOnScreen(iArr);
            // Corners are read only when the view's top edge is at screen y 0 and the API level is
            // 31 or higher, where WindowInsets.getRoundedCorner exists. In any other case the
            // result stays 0.
            if (iArr[1] == 0 && Build.VERSION.SDK_INT >= 31) {
                WindowInsets rootWindowInsets = view.getRootWindowInsets();
                if (rootWindowInsets != null) {
                    // Positions 0 to 3 are top-left, top-right, bottom-right and bottom-left. A
                    // corner that is absent counts as 0. The result is the largest of the four;
                    // for example, radii 40, 40, absent and 32 give 40.
                    RoundedCorner roundedCorner = rootWindowInsets.getRoundedCorner(0);
                    int radius = roundedCorner != null ? roundedCorner.getRadius() : 0;
                    RoundedCorner roundedCorner2 = rootWindowInsets.getRoundedCorner(1);
                    int max = Math.max(radius, roundedCorner2 != null ? roundedCorner2.getRadius() : 0);
                    RoundedCorner roundedCorner3 = rootWindowInsets.getRoundedCorner(3);
                    int radius2 = roundedCorner3 != null ? roundedCorner3.getRadius() : 0;
                    RoundedCorner roundedCorner4 = rootWindowInsets.getRoundedCorner(2);
                    if (roundedCorner4 != null) {
                        i = roundedCorner4.getRadius();
                    }
                    i = Math.max(max, Math.max(radius2, i));
                }
            }
            this.cornerRadius = Integer.valueOf(i);
        }
        return this.cornerRadius;
    }
}
