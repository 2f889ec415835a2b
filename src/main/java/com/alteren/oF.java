package com.alteren;

import android.view.animation.Interpolator;

/**
 * The interpolator type of the progress drawable xe.
 */
interface oF extends Interpolator {
}
