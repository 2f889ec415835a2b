/*
 * Listens to the animation of one side of an item change in FadeItemAnimator: kind 0 tracks the
 * change's old holder and any other kind its new holder. When the animation ends, it detaches
 * itself, restores the view's alpha and translation, and reports the holder as finished. It then
 * drops the holder from the animator's removeAnimations list and calls dispatchFinishedWhenDone.
 * The start callback reads the holder but changes nothing.
 */
package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.alteren.ChangeInfo;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {

    // 0 handles the old holder of a change, otherwise the new holder
    public final int kind;

    public final FadeItemAnimator itemAnimator;
    public final ChangeInfo changeInfo;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;

    public ItemAnimatorListener(FadeItemAnimator fadeItemAnimator, ChangeInfo changeInfo, ViewPropertyAnimator viewPropertyAnimator, View view, int kind) {
        this.kind = kind;
        this.itemAnimator = fadeItemAnimator;
        this.changeInfo = changeInfo;
        this.viewAnimator = viewPropertyAnimator;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // Cleared first so a later animation on the same view does not call back into this
                // finished listener.
                this.viewAnimator.setListener(null);
                View view = this.view;
                // Alpha 1 and zero translation put the view back to its resting look; without this
                // a recycled view could reappear faded or shifted.
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                FadeItemAnimator fadeItemAnimator = this.itemAnimator;
                ChangeInfo changeInfo = this.changeInfo;
                // The finished holder is dispatched before it leaves removeAnimations, and both
                // happen before dispatchFinishedWhenDone is called.
                fadeItemAnimator.dispatchAnimationFinished(changeInfo.oldHolder);
                fadeItemAnimator.removeAnimations.remove(changeInfo.oldHolder);
                fadeItemAnimator.dispatchFinishedWhenDone();
                break;
            default:
                // Same steps as kind 0, applied to the change's new holder.
                this.viewAnimator.setListener(null);
                View view2 = this.view;
                view2.setAlpha(1.0f);
                view2.setTranslationX(0.0f);
                view2.setTranslationY(0.0f);
                FadeItemAnimator fadeItemAnimator2 = this.itemAnimator;
                ChangeInfo changeInfo2 = this.changeInfo;
                fadeItemAnimator2.dispatchAnimationFinished(changeInfo2.newHolder);
                fadeItemAnimator2.removeAnimations.remove(changeInfo2.newHolder);
                fadeItemAnimator2.dispatchFinishedWhenDone();
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                RecyclerView.ViewHolder oldHolder = this.changeInfo.oldHolder;
                this.itemAnimator.getClass();
                break;
            default:
                RecyclerView.ViewHolder newHolder = this.changeInfo.newHolder;
                this.itemAnimator.getClass();
                break;
        }
    }
}
