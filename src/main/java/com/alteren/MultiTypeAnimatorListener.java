/*
 * A single animator listener class serving many owners: kind decides which type target is cast to
 * and what happens on start, end, cancel or repeat. A kind with no case for a callback falls back
 * to the adapter's default, which does nothing. The target must have the type its kind expects, or
 * the cast throws ClassCastException.
 */
package com.alteren;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.transition.Transition;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.util.ArrayList;

public final class MultiTypeAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;

    public final Object target;

    public MultiTypeAnimatorListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 13, so the listener's start, end and cancel methods are the ones called.
     */
    public MultiTypeAnimatorListener(AnimationListener listener, View view) {
        super();
        this.kind = 13;
        this.target = listener;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch(this.kind) {
            case 0:
                // Cancel and end share this reset for kind 0: one field on the layout is cleared
                // to null and a flag is set to false.
                ActionBarOverlayLayout actionBarLayout = (ActionBarOverlayLayout) this.target;
                actionBarLayout.x = null;
                actionBarLayout.k = false;
                break;
            case 5:
                ((AnimationCallbacks) this.target).onCancel();
                break;
            case 13:
                ((AnimationListener) this.target).onCancel();
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    switch(this.kind) {
        case 0:
        ActionBarOverlayLayout actionBarLayout = (ActionBarOverlayLayout)this.target;
        actionBarLayout.x = null;
        actionBarLayout.k = false;
    break;
        case 1:
        AnimationHost source = (AnimationHost)this.target;
        // Iterates over a copy so a callback may add or remove callbacks on the source during the
        // loop without a ConcurrentModificationException; the count is read once from the copy.
        ArrayList<AnimationHostCallback> copy = new ArrayList(source.callbacks);
        int count = copy.size();

        for(int i = 0; i < count; ++i) {
            AnimationHostCallback callback = (AnimationHostCallback)copy.get(i);
            callback.onHostAnimationEnd(source);
        }
        break;
        case 2:
        BottomSheetBehavior sheetBehavior = (BottomSheetBehavior)this.target;
        sheetBehavior.L(5);
        // Layout is requested only when both the held reference and the view it holds are
        // non-null.
        if (sheetBehavior.V_2 != null && sheetBehavior.V_2.get() != null) {
            ((View)sheetBehavior.V_2.get()).requestLayout();
    }
break;
        case 3:
        Refreshable2 refreshable = (Refreshable2)this.target;
        refreshable.refresh();
        // The same animator restarts after the refresh, so it runs again each time it ends.
        refreshable.animator.start();
        break;
        case 4:
        ((ExpandableTransformationBehavior) this.target).c = null;
        break;
        case 5:
        ((AnimationCallbacks) this.target).onEnd();
        break;
        case 6:
        ((HideBottomViewOnScrollBehavior) this.target).j = null;
        break;
        case 8:
        SlideAnimationHelper host = (SlideAnimationHelper) this.target;
        // Resets translation and progress to zero, returning the view to its rest position.
        host.view.setTranslationY(0.0F);
        host.setProgress(0.0F);
        break;
        case 9:
        View view = (View) this.target;
        // A null target view is skipped; otherwise the view is made visible when the animation
        // ends.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
    }
break;
        case 10:
        SideSheetBehavior sideSheet = (SideSheetBehavior)this.target;
        sideSheet.x(5);
        // Same guarded layout request as the bottom sheet case, after the same argument 5 is
        // passed.
        if (sideSheet.q != null && sideSheet.q.get() != null) {
            ((View)sideSheet.q.get()).requestLayout();
    }
break;
        case 11:
        {
            AnimatorHolder holder = (AnimatorHolder) this.target;
            // Cleared only while the holder still refers to this animation, so a newer animator
            // stored since then is kept.
            if (holder.animator == animation) holder.animator = null;
    }
break;
        case 12:
        ((Transition) this.target).l();
        // The listener removes itself so it does not fire again if the animator is reused.
        animation.removeListener(this);
        break;
        case 13:
        ((AnimationListener) this.target).onEnd();
        break;
        default:

        super.onAnimationEnd(animation);
    break;
}
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        switch(this.kind) {
            case 7:
                super.onAnimationRepeat(animation);
                CyclingAnimationState state = (CyclingAnimationState) this.target;
                // Advances the cycle index with wrap-around: with three values, index 2 becomes 0.
                // The values array must be non-empty, or the modulo divides by zero.
                state.cycleIndex = (state.cycleIndex + 1) % state.spec.values.length;
                state.cycleAdvanced = true;
                break;
            default:
                super.onAnimationRepeat(animation);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch(this.kind) {
            case 1:
                AnimationHost source = (AnimationHost)this.target;
                // Same copy-then-iterate pattern as the end callback, here notifying start.
                ArrayList<AnimationHostCallback> copy = new ArrayList(source.callbacks);
                int count = copy.size();

                for(int i = 0; i < count; ++i) {
                    AnimationHostCallback callback = (AnimationHostCallback)copy.get(i);
                    callback.onHostAnimationStart(source);
                }
    break;
            case 5:
                ((AnimationCallbacks) this.target).onStart(animation);
                break;
            case 13:
                ((AnimationListener) this.target).onStart();
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
}
