/*
 * Animates between two 3x3 matrices by blending their nine values with MathUtils.interpolate at
 * the given fraction, and stores that fraction on the owner. The result Matrix and both value
 * arrays are reused on every call, so a returned matrix changes on the next evaluation.
 */
package com.alteren;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
  public final MatrixAnimationTarget owner;
  public final float[] startValues;
  public final float[] endValues;
  public final Matrix result;

  public MatrixEvaluator(MatrixAnimationTarget owner) {
    super();
    this.owner = owner;
    startValues = new float[9];
    endValues = new float[9];
    result = new Matrix();
  }

  @Override
  public final Object evaluate(float fraction, Object startValue, Object endValueObj) {
    Matrix startM = (Matrix) startValue;
    Matrix endValue= (Matrix) endValueObj;
    this.owner.animationFraction = fraction;
    startM.getValues(startValues);
    endValue.getValues(endValues);
    for (int i = 0; i < 9; i++) {
      // endValues is overwritten in place and then loaded into result.
      endValues[i] = MathUtils.interpolate(endValues[i], startValues[i], fraction, startValues[i]);
    }
    result.setValues(endValues);
    return result;
  }
}
