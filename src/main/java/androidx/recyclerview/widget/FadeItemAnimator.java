/*
 * Records RecyclerView item moves and changes with start offsets and ends any tracked animation on
 * demand. animateMove and animateChange shift the new view with translations, and give a changed
 * view alpha 0, so it first shows where it was, then queue a record in pendingMoves or
 * pendingChanges. endAnimation and endAllAnimations reset translation and alpha, report each
 * holder through dispatchAnimationFinished, and drop it from the queues, the batch lists and the
 * running lists. Once isRunning finds all eleven lists empty, the queued IdleCallbacks run and are
 * cleared.
 */
package androidx.recyclerview.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.alteren.ChangeInfo;
import com.alteren.IdleCallback;
import com.alteren.RecyclerViewState;

import java.util.ArrayList;

public final class FadeItemAnimator extends ItemAnimatorBase {
    /**
     * Queued removals; endAnimation restores alpha 1 for a holder it takes from here.
     */
    public final ArrayList<ViewHolder> pendingRemovals;
    public final ArrayList<ViewHolder> pendingAdditions;
    public final ArrayList<ChangeInfo> pendingChanges;
    /**
     * Queued moves; each RecyclerViewState keeps the holder in layoutManager and the start and
     * target positions in its other fields, as animateMove fills them.
     */
    public final ArrayList<RecyclerViewState> pendingMoves;
    /**
     * Holders counted by isRunning whose view animations endAllAnimations cancels; endAnimation
     * drops a holder from this list and the next three.
     */
    public final ArrayList<ViewHolder> addAnimations;
    public final ArrayList<ViewHolder> removeAnimations;
    public final ArrayList<ViewHolder> moveAnimations;
    public final ArrayList<ViewHolder> changeAnimations;
    /**
     * Batches of additions; endAnimation and endAllAnimations remove a batch from this list as
     * soon as it becomes empty.
     */
    public final ArrayList<ArrayList<ViewHolder>> additionsList;
    public final ArrayList<ArrayList<RecyclerViewState>> movesList;
    public final ArrayList<ArrayList<ChangeInfo>> changesList;
    /**
     * Default interpolator of a ValueAnimator, created on the first resetAnimation and shared by
     * every instance.
     */
    public static TimeInterpolator sInterpolator;
    public final boolean supportsChangeAnimations;

    public FadeItemAnimator() {
        callback = null;
        pendingFinishedCallbacks = new ArrayList<>();
        // Durations in milliseconds: additions and removals take 120, moves and changes 250.
        addDuration = 120L;
        removeDuration = 120L;
        moveDuration = 250L;
        changeDuration = 250L;
        supportsChangeAnimations = true;
        pendingRemovals = new ArrayList<>();
        pendingAdditions = new ArrayList<>();
        pendingMoves = new ArrayList<>();
        pendingChanges = new ArrayList<>();
        additionsList = new ArrayList<>();
        movesList = new ArrayList<>();
        changesList = new ArrayList<>();
        addAnimations = new ArrayList<>();
        moveAnimations = new ArrayList<>();
        removeAnimations = new ArrayList<>();
        changeAnimations = new ArrayList<>();
    }

    /**
     * Cancels the ViewPropertyAnimator of each holder's view, walking from the end of the list.
     */
    public static void cancelAll(ArrayList<ViewHolder> viewHolders) {
        for (int i = viewHolders.size() - 1; i >= 0; i--) {
            viewHolders.get(i).itemView.animate().cancel();
        }
    }

    @Override
    public final boolean animateChange(ViewHolder oldHolder, ViewHolder newHolder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        int toX;
        int toY;
        // The start comes from preInfo; an ignored new holder gets that same position as its
        // target, so start and target match.
        int fromX = preInfo.left;
        int fromY = preInfo.top;
        if (newHolder.shouldIgnore()) {
            toX = preInfo.left;
            toY = preInfo.top;
        } else {
            toX = postInfo.left;
            toY = postInfo.top;
        }
        // A holder reused for its own change is handled as a plain move from the old position to
        // the new one.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        View view = oldHolder.itemView;
        // Translation and alpha are read before resetAnimation, which ends any queued move or
        // change of this holder and can zero its translation or set alpha 1; writing them back
        // keeps the old view where it currently shows.
        float startX = view.getTranslationX();
        float startY = view.getTranslationY();
        float startAlpha = view.getAlpha();
        resetAnimation(oldHolder);
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        view.setAlpha(startAlpha);
        resetAnimation(newHolder);
        View newView = newHolder.itemView;
        // The new view is laid out at toX, so a shift of -(toX - fromX - startX) puts it where the
        // old view shows: with fromX 0, toX 100 and startX 10 the translation is -90, landing it
        // at 10.
        newView.setTranslationX(-(int) (toX - fromX - startX));
        newView.setTranslationY(-(int) (toY - fromY - startY));
        newView.setAlpha(0.0f);
        ChangeInfo changeInfo = new ChangeInfo();
        changeInfo.oldHolder = oldHolder;
        changeInfo.newHolder = newHolder;
        changeInfo.fromX = fromX;
        changeInfo.fromY = fromY;
        changeInfo.toX = toX;
        changeInfo.toY = toY;
        // The change is only queued here; returning true tells RecyclerView that a pending
        // animation needs running.
        this.pendingChanges.add(changeInfo);
        return true;
    }

    @Override
    public final void endAnimation(ViewHolder item) {
        View view = item.itemView;
        // The view's own running animation is stopped before its records are cleared.
        view.animate().cancel();
        // Walks from the end so a removal does not shift entries still to be checked; every queued
        // move of this holder is dropped with its translation cleared.
        for (int i = this.pendingMoves.size() - 1; i >= 0; i--) {
            if (this.pendingMoves.get(i).layoutManager == item) {
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                dispatchAnimationFinished(item);
                this.pendingMoves.remove(i);
            }
        }
        // A change entry leaves the list only once both of its holders are cleared.
        removeFromList(this.pendingChanges, item);
        if (this.pendingRemovals.remove(item)) {
            view.setAlpha(1.0f);
            dispatchAnimationFinished(item);
        }
        if (this.pendingAdditions.remove(item)) {
            view.setAlpha(1.0f);
            dispatchAnimationFinished(item);
        }
        // Batches that become empty are removed so isRunning can fall to false.
        for (int i2 = this.changesList.size() - 1; i2 >= 0; i2--) {
            ArrayList<ChangeInfo> changes = this.changesList.get(i2);
            removeFromList(changes, item);
            if (changes.isEmpty()) {
                this.changesList.remove(i2);
            }
        }
        for (int i3 = this.movesList.size() - 1; i3 >= 0; i3--) {
            ArrayList<RecyclerViewState> moves = this.movesList.get(i3);
            int j = moves.size() - 1;
            while (j >= 0) {
                if (moves.get(j).layoutManager != item) {
                    j--;
                    continue;
                }
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                dispatchAnimationFinished(item);
                moves.remove(j);
                if (moves.isEmpty()) {
                    this.movesList.remove(i3);
                }
                // At most one move of this holder is taken from each batch.
                break;
            }
        }
        for (int i4 = this.additionsList.size() - 1; i4 >= 0; i4--) {
            ArrayList<ViewHolder> additions = this.additionsList.get(i4);
            if (additions.remove(item)) {
                view.setAlpha(1.0f);
                dispatchAnimationFinished(item);
                if (additions.isEmpty()) {
                    this.additionsList.remove(i4);
                }
            }
        }
        this.changeAnimations.remove(item);
        this.addAnimations.remove(item);
        this.removeAnimations.remove(item);
        this.moveAnimations.remove(item);
        // If this holder was the last thing tracked, the idle callbacks run now.
        dispatchFinishedWhenDone();
    }

    public final void dispatchFinishedWhenDone() {
        // Does nothing while isRunning is true; otherwise each queued IdleCallback runs once, in
        // order, and the list is cleared so none runs twice.
        if (!isRunning()) {
            ArrayList callbacks = this.pendingFinishedCallbacks;
            int count = callbacks.size();
            for (int i = 0; i < count; i++) {
                ((IdleCallback) callbacks.get(i)).onIdle();
            }
            callbacks.clear();
        }
    }

    @Override
    public final void endAllAnimations() {
        // Queued entries are finished first, each reported once through dispatchAnimationFinished.
        for (int i = this.pendingMoves.size() - 1; i >= 0; i--) {
            RecyclerViewState item = this.pendingMoves.get(i);
            ViewHolder holder = item.layoutManager;
            View view = holder.itemView;
            view.setTranslationY(0.0f);
            view.setTranslationX(0.0f);
            dispatchAnimationFinished(item.layoutManager);
            this.pendingMoves.remove(i);
        }
        // Queued removals are only reported finished; their views are left as they are.
        for (int i2 = this.pendingRemovals.size() - 1; i2 >= 0; i2--) {
            dispatchAnimationFinished(this.pendingRemovals.get(i2));
            this.pendingRemovals.remove(i2);
        }
        for (int i3 = this.pendingAdditions.size() - 1; i3 >= 0; i3--) {
            ViewHolder item2 = this.pendingAdditions.get(i3);
            item2.itemView.setAlpha(1.0f);
            dispatchAnimationFinished(item2);
            this.pendingAdditions.remove(i3);
        }
        // Each change reports its old and new holder separately, skipping a slot already cleared.
        for (int i4 = this.pendingChanges.size() - 1; i4 >= 0; i4--) {
            ChangeInfo item3 = this.pendingChanges.get(i4);
            ViewHolder oldHolder = item3.oldHolder;
            if (oldHolder != null) {
                endChangeAnimation(item3, oldHolder);
            }
            ViewHolder newHolder = item3.newHolder;
            if (newHolder != null) {
                endChangeAnimation(item3, newHolder);
            }
        }
        this.pendingChanges.clear();
        // When clearing the queues leaves nothing tracked, there are no batches or running
        // animations left to end.
        if (!isRunning()) {
            return;
        }
        // Batch entries are finished from the end, and a batch that empties is removed from
        // movesList by reference.
        for (int i5 = this.movesList.size() - 1; i5 >= 0; i5--) {
            ArrayList<RecyclerViewState> moves = this.movesList.get(i5);
            for (int j = moves.size() - 1; j >= 0; j--) {
                RecyclerViewState item4 = moves.get(j);
                ViewHolder holder2 = item4.layoutManager;
                View view2 = holder2.itemView;
                view2.setTranslationY(0.0f);
                view2.setTranslationX(0.0f);
                dispatchAnimationFinished(item4.layoutManager);
                moves.remove(j);
                if (moves.isEmpty()) {
                    this.movesList.remove(moves);
                }
            }
        }
        for (int i6 = this.additionsList.size() - 1; i6 >= 0; i6--) {
            ArrayList<ViewHolder> additions = this.additionsList.get(i6);
            for (int j2 = additions.size() - 1; j2 >= 0; j2--) {
                ViewHolder item5 = additions.get(j2);
                item5.itemView.setAlpha(1.0f);
                dispatchAnimationFinished(item5);
                additions.remove(j2);
                if (additions.isEmpty()) {
                    this.additionsList.remove(additions);
                }
            }
        }
        for (int i7 = this.changesList.size() - 1; i7 >= 0; i7--) {
            ArrayList<ChangeInfo> changes = this.changesList.get(i7);
            for (int j3 = changes.size() - 1; j3 >= 0; j3--) {
                ChangeInfo item6 = changes.get(j3);
                ViewHolder oldHolder2 = item6.oldHolder;
                if (oldHolder2 != null) {
                    endChangeAnimation(item6, oldHolder2);
                }
                ViewHolder newHolder2 = item6.newHolder;
                if (newHolder2 != null) {
                    endChangeAnimation(item6, newHolder2);
                }
                if (changes.isEmpty()) {
                    this.changesList.remove(changes);
                }
            }
        }
        // Cancels the view animations of all four running lists, then runs and clears the idle
        // callbacks without checking isRunning.
        cancelAll(this.removeAnimations);
        cancelAll(this.moveAnimations);
        cancelAll(this.addAnimations);
        cancelAll(this.changeAnimations);
        ArrayList callbacks = this.pendingFinishedCallbacks;
        int count = callbacks.size();
        for (int i8 = 0; i8 < count; i8++) {
            ((IdleCallback) callbacks.get(i8)).onIdle();
        }
        callbacks.clear();
    }

    @Override
    public final boolean isRunning() {
        // True while any of the eleven lists holds an entry, so queued requests count as well as
        // batches and running animations.
        return (this.pendingAdditions.isEmpty() && this.pendingChanges.isEmpty() && this.pendingMoves.isEmpty() && this.pendingRemovals.isEmpty() && this.moveAnimations.isEmpty() && this.removeAnimations.isEmpty() && this.addAnimations.isEmpty() && this.changeAnimations.isEmpty() && this.movesList.isEmpty() && this.additionsList.isEmpty() && this.changesList.isEmpty()) ? false : true;
    }

    /**
     * Reports the holder finished and returns false when the view would not move; otherwise it
     * offsets the view and queues the move.
     */
    public final boolean animateMove(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // The start includes the current translation, so a view caught mid-move goes on from where
        // it shows: fromX 0 with translation 20 starts at 20, and toX 100 then gives deltaX 80 and
        // translation -80.
        int fromX2 = fromX + ((int) view.getTranslationX());
        int fromY2 = fromY + ((int) holder.itemView.getTranslationY());
        // The reset comes after the translation is read, because ending a queued move sets it to
        // 0.
        resetAnimation(holder);
        int deltaX = toX - fromX2;
        int deltaY = toY - fromY2;
        if (deltaX == 0 && deltaY == 0) {
            dispatchAnimationFinished(holder);
            return false;
        }
        // Only an axis that moves is written, leaving the other axis as resetAnimation left it.
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        RecyclerViewState move = new RecyclerViewState();
        // Stores the holder in layoutManager, the start x and y in firstVisibleIndex and offset,
        // and the target x and y in lastVisibleIndex and itemCount.
        move.layoutManager = holder;
        move.firstVisibleIndex = fromX2;
        move.offset = fromY2;
        move.lastVisibleIndex = toX;
        move.itemCount = toY;
        this.pendingMoves.add(move);
        return true;
    }

    /**
     * Gives the view's animator the shared default interpolator, then ends everything tracked for
     * the holder so the new request starts from a reset view.
     */
    public final void resetAnimation(ViewHolder holder) {
        if (sInterpolator == null) {
            sInterpolator = new ValueAnimator().getInterpolator();
        }
        holder.itemView.animate().setInterpolator(sInterpolator);
        endAnimation(holder);
    }

    /**
     * Walks from the end; an entry is removed only when this holder was in one of its slots and
     * the other slot is already empty, so with old A and new B, ending A keeps the entry that
     * holds B.
     */
    public final void removeFromList(ArrayList<ChangeInfo> changes, ViewHolder item) {
        for (int i = changes.size() - 1; i >= 0; i--) {
            ChangeInfo change = changes.get(i);
            if (endChangeAnimation(change, item) && change.oldHolder == null && change.newHolder == null) {
                changes.remove(change);
            }
        }
    }

    /**
     * Clears whichever slot holds the item, checking newHolder first, restores alpha 1 and zero
     * translation and reports the holder finished; returns false and changes nothing when the item
     * is in neither slot.
     */
    public final boolean endChangeAnimation(ChangeInfo info, ViewHolder item) {
        if (info.newHolder == item) {
            info.newHolder = null;
        } else {
            if (info.oldHolder != item) {
                return false;
            }
            info.oldHolder = null;
        }
        item.itemView.setAlpha(1.0f);
        View view = item.itemView;
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        dispatchAnimationFinished(item);
        return true;
    }
}
