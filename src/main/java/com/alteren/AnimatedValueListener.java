package com.alteren;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public abstract class AnimatedValueListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    /** Whether start and end values have been obtained by the listener. */
    public boolean initialized;

    /** Value of the property being animated at the start of the animation. */
    public float startValue;
    /** Target value of the property being animated. */
    public float endValue;

    public final AnimatedOwner owner;

  public AnimatedValueListener(AnimatedOwner animatedField) {
    owner = animatedField;
  }

  @Override
  public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
    if (!initialized) {
        AnimatedShape shape = owner.shape;
        // Without a shape, the animation starts from 0.
        startValue = shape == null ? 0.0f : shape.state.currentValue;
      endValue = getTargetValue();
      initialized = true;
    }
    float fractionAnimated = (endValue - startValue) * animation.getAnimatedFraction();
    // The interpolated value is truncated to a whole number
    float newValue = (int) (startValue + fractionAnimated);
    AnimatedShape shape = owner.shape;
    if (shape != null) {
      shape.applyValue(newValue);
    }
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    AnimatedShape shape = owner.shape;
    if (shape != null) {
      // Applying the end value here makes sure the exact target is reached despite the truncation.
      shape.applyValue((int) endValue);
    }
    // Resetting the flag makes the next run capture fresh start and end values.
    initialized = false;
  }

  public abstract float getTargetValue();
}
