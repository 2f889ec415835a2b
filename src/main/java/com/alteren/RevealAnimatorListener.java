/*
 * An animator listener for a circular reveal widget, whose type chooses the behavior. Type 0
 * builds the reveal cache when the animation starts and destroys it when the animation ends. Any
 * other type does nothing extra on start and, on end, sets the reveal radius to Float.MAX_VALUE.
 */
package com.alteren;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
	public final CircularRevealWidget target;
	public final int type;

	public RevealAnimatorListener(CircularRevealWidget target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		switch (type) {
		case 0:
			final CircularRevealWidget target = this.target;
			target.buildCircularRevealCache();
			return;
		default:
			super.onAnimationStart(animation);
			return;
		}
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		switch (type) {
		case 0:
			final CircularRevealWidget target = this.target;
			target.destroyCircularRevealCache();
			return;
		default:
			final CircularRevealWidget target2 = this.target;
			// The info is read, changed and set back, so the widget receives the new radius.
			RevealInfo revealInfo = target2.getRevealInfo();
			revealInfo.radius = Float.MAX_VALUE;
			target2.setRevealInfo(revealInfo);
		}
	}
}
