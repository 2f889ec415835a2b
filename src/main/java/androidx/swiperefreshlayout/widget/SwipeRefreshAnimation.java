/*
 * Drives the swipe-refresh spinner by mapping each frame's interpolated time onto the layout, with
 * the integer type picking the behavior. Types 0 and 1 pass t or 1 - t to setAnimationProgress.
 * Type 2 slides the circle toward its resting offset and shrinks the arrow. Type 3 moves it back
 * to the start, and any other value scales down from mStartingScale while moving to start. The
 * layout's fields are read on every frame, so values such as mFrom must be set before the
 * animation starts.
 */
package androidx.swiperefreshlayout.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Animations for the refresh indicator.
 */
public final class SwipeRefreshAnimation extends Animation {
    public final int  animationType;
    public final SwipeRefreshLayout swipeLayout;

    public SwipeRefreshAnimation(SwipeRefreshLayout swipeLayout, int animationType) {
       this.animationType = animationType;
       this.swipeLayout = swipeLayout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        switch (animationType) {
            case 0:
                swipeLayout.setAnimationProgress(interpolatedTime);
                break;
            case 1:
                swipeLayout.setAnimationProgress(1 - interpolatedTime);
                break;
            case 2:
                SwipeRefreshLayout layout = swipeLayout;
                int targetTop;
                if (!layout.mUsingCustomStart) {
                    // Without a custom start, the absolute original offset is subtracted from the
                    // end offset; for example, an end of 64 and an original top of -40 give a
                    // target of 24.
                    targetTop = layout.mSpinnerOffsetEnd - Math.abs(layout.mOriginalOffsetTop);
                } else {
                    targetTop = layout.mSpinnerOffsetEnd;
                }
                int endTarget = targetTop;
                // Linear interpolation from mFrom, truncated by the int cast; for example, going
                // from 0 to 24 at t = 0.5 gives 12.
                int offset = layout.mFrom + (int) ((endTarget - layout.mFrom) * interpolatedTime);
                int topWanted = offset;
                int currentTop = layout.mCircleView.getTop();
                // The move is applied as a difference from the circle's current top, so each frame
                // lands on the absolute position no matter where the previous frame left it.
                int delta = topWanted - currentTop;
                layout.setTargetOffsetTopAndBottom(delta);
                CircularProgressDrawable drawable = layout.mProgress;
                float scale = 1f - interpolatedTime;
                drawable.setArrowScale(scale);
                drawable.invalidateSelf();
                break;
            case 3:
                swipeLayout.moveToStart(interpolatedTime);
                break;
            default:

                SwipeRefreshLayout layout2 = swipeLayout;
                float startScale = swipeLayout.mStartingScale;
                // Scale falls linearly from mStartingScale to 0; for example, a start of 0.8 at t
                // = 0.25 gives 0.6.
                float progress = startScale - (startScale * interpolatedTime);
                layout2.setAnimationProgress(progress);
                layout2.moveToStart(interpolatedTime);
                break;
        }
    }
}
