/*
 * Moves a view through an animated change of bounds and clip. When the animation starts, it places
 * the view at the starting corner (the ending one when reversed) with a width and height large
 * enough for both ends, and applies that end's clip. When it ends, it applies the final clip and
 * exact bounds, unless onTransitionEnd has already set transitionEnded. applyClipBounds saves the
 * current clip in a view tag before setting the end clip, and restoreClipBounds puts the saved
 * clip back and clears the tag. If applyClipBounds has not run first, restoreClipBounds reads a
 * null tag and clears the clip.
 */
package com.alteren;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;

import androidx.transition.Transition;

import com.alteren.admin.R;

public final class ClipBoundsTransitionListener extends AnimatorListenerAdapter implements TransitionListener {
    public final View view;
    public final Rect startClip;
    public final Rect endClip;
    public final int startLeft;
    public final int startTop;
    public final int startRight;
    public final int startBottom;
    public final int endLeft;
    public final int endTop;
    public final int endRight;
    public final int endBottom;
    /**
     * These flags make onAnimationEnd use a null clip instead of the stored Rect; onAnimationStart
     * ignores them and applies the Rect directly.
     */
    public final boolean startClipNull;
    public final boolean endClipNull;
    public boolean transitionEnded;

    public ClipBoundsTransitionListener(
            final View view, final Rect startClip, final boolean startClipNull, final Rect endClip, final boolean endClipNull, final int startLeft,
            final int startTop,
            final int startRight, final int startBottom, final int endLeft, final int endTop, final int endRight, final int endBottom) {
        this.view = view;
        this.startClip = startClip;
        this.startClipNull = startClipNull;
        this.endClip = endClip;
        this.endClipNull = endClipNull;
        this.startLeft = startLeft;
        this.startTop = startTop;
        this.startRight = startRight;
        this.startBottom = startBottom;
        this.endLeft = endLeft;
        this.endTop = endTop;
        this.endRight = endRight;
        this.endBottom = endBottom;
    }

    @Override
    public void onTransitionStart(final Transition transition) {
    }

    @Override
    public void applyClipBounds() {
        // The tag keeps the clip that was in effect before the change, so restoreClipBounds can
        // put it back.
        view.setTag(R.id.transition_clip, view.getClipBounds());
        view.setClipBounds(endClipNull ? null : endClip);
    }

    @Override
    public void onTransitionEnd(final Transition transition) {
        transitionEnded = true;
    }

    @Override
    public void restoreClipBounds() {
        Rect clipRect = (Rect)view.getTag(R.id.transition_clip);
        view.setTag(R.id.transition_clip, null);
        view.setClipBounds(clipRect);
    }

    @Override
    public void onTransitionCancel(final Transition transition) {
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        onAnimationEnd(animation, false);
    }

    @Override
    public void onAnimationEnd(final Animator animation, final boolean isReverse) {
        // Once the transition has ended, this skips all writes and leaves the bounds and clip as
        // they are.
        if (transitionEnded) {
            return;
        }
        Rect clip = null;
        if (isReverse) {
            if (!startClipNull) {
                clip = startClip;
            }
        } else if (!endClipNull) {
            clip = endClip;
        }
        view.setClipBounds(clip);
        if (isReverse) {
            view.setLeftTopRightBottom(startLeft, startTop, startRight, startBottom);
        } else {
            view.setLeftTopRightBottom(endLeft, endTop, endRight, endBottom);
        }
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        onAnimationStart(animation, false);
    }

    @Override
    public void onAnimationStart(final Animator animation, final boolean isReverse) {
        // Example: start 0,0,100,50 and end 20,10,60,90 give width max(100, 40) = 100 and height
        // max(50, 80) = 80, so a forward run lays out 0,0,100,80 and a reversed run 20,10,120,90.
        int maxWidth = Math.max(startRight - startLeft, endRight - endLeft);
        int maxHeight = Math.max(startBottom - startTop, endBottom - endTop);
        int left = isReverse ? endLeft : startLeft;
        int top = isReverse ? endTop : startTop;
        int right = left + maxWidth;
        int bottom = top + maxHeight;
        view.setLeftTopRightBottom(left, top, right, bottom);
        Rect clip = isReverse ? endClip : startClip;
        view.setClipBounds(clip);
    }

    @Override
    public void onTransitionPause(final Transition transition) {
        throw null;
    }

    @Override
    public void onTransitionResume(final Transition transition) {
        throw null;
    }
}
