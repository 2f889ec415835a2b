/*
 * Applies each animation frame to a target chosen by kind. The targets are a drawer's scrim color,
 * an end icon's alpha, a scrim controller's alpha and progress, a clippable layout's clip, two
 * progress setters, or a parent view's invalidation. Kinds 1 to 5 read getAnimatedValue as a
 * Float, so they need a float-valued animator.
 */
package com.alteren;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class ValueAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final int kind;
  public final Object target;

    public ValueAnimatorUpdateListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
    }

    /**
     * This constructor always uses the default branch through kind 6, and the view argument is not
     * stored.
     */
    public ValueAnimatorUpdateListener(HostWrapper hostWrapper, View view) {
      kind = 6;
      target = hostWrapper;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
    switch (kind) {
      case 0:
        float valueFloat = animator.getAnimatedFraction();
        // Fades the fixed base color's alpha linearly to 0 as the fraction goes from 0 to 1,
        // keeping its RGB channels.
        int backgroundColor = ColorUtils.setAlphaComponent(-1728053248, AnimationUtils.lerp(Color.alpha(-1728053248), 0, valueFloat));
        ((DrawerLayout) target).setScrimColor(backgroundColor);
        break;
      case 1:
        EndIconBehavior delegate = (CustomEndIconDelegate) target;
        float floatAnimValue = (Float) animator.getAnimatedValue();
        delegate.endIconView.setAlpha(floatAnimValue);
        break;
      case 2:
        ScrimController controller = (ScrimController) target;
        float animatedValue = (Float) animator.getAnimatedValue();
        // Maps 0..1 to 0..255 by truncation, so 0.5 gives 127; the raw value is kept as
        // scrimProgress.
        controller.scrim.setAlpha((int) (255.0F * animatedValue));
        controller.scrimProgress = animatedValue;
        break;

      case 3:
        float expansionFraction = (Float) animator.getAnimatedValue();
        final ClippableRoundedCornerLayout clippableRoundedCornerLayout =
                (ClippableRoundedCornerLayout) target;
        clippableRoundedCornerLayout.updateClipBoundsAndCornerRadius(
            clippableRoundedCornerLayout.getLeft(),
            clippableRoundedCornerLayout.getTop(),
            clippableRoundedCornerLayout.getRight(),
            clippableRoundedCornerLayout.getBottom(),
            expansionFraction);
        break;
      case 4:
        float progress = (Float) animator.getAnimatedValue();
        ((ProgressView) target).setProgress(progress);
        break;
      case 5:
        float progress1 = (Float) animator.getAnimatedValue();
        ((ProgressAnimatable) target).setAnimationProgress(progress1);
        break;

      default:
        ((View) ((ChildHost) ((HostWrapper) target).host).childView.getParent()).invalidate();
        break;
      }
    }
}
