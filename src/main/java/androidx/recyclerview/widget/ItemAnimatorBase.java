package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.alteren.IdleCallback;
import com.alteren.RecyclerViewHost;

import java.util.ArrayList;

public abstract class ItemAnimatorBase {
    public long addDuration;

    public long moveDuration;

    public long removeDuration;

    public long changeDuration;

    /**
     * Callbacks queued by runWhenIdle while an animation is still running.
     */
    public ArrayList pendingFinishedCallbacks;

    public RecyclerViewHost callback;

    /**
     * Passes the holder to its owning RecyclerView, unless isInvalid() is true for it or flag bit 4 is set.
     *
     * @param viewHolder The holder to pass on.
     */
    public static void clearViewHolder(ViewHolder viewHolder) {
        int flags = viewHolder.mFlags;
        if (viewHolder.isInvalid()) {
            return;
        }
        if ((flags & 4) == 0) {
            RecyclerView recyclerView = viewHolder.mOwnerRecyclerView;
            if (recyclerView != null) {
                recyclerView.getAdapterPositionInRecyclerView(viewHolder);
            }
        }
    }

    /**
     * Called when animations are done or if they are canceled.
     *
     * @param item The item whose animation ended
     */
    public final void dispatchAnimationFinished(ViewHolder item) {
        // Nothing happens when no host callback is attached.
        var callback = this.callback;
        if (callback != null) {
            boolean result = true;
            item.setIsRecyclable(true);
            if (item.mShadowedHolder != null && item.mShadowingHolder == null) {
                item.mShadowedHolder = null;
            }
            item.mShadowingHolder = null;
            // Flag 0x10 keeps the holder attached as a child.
            if ((item.mFlags & 0x10) == 0) {
                var recyclerView = callback.recyclerView;
                // Layout interception brackets the un-hide steps; its stop gets true only when the view was
                // attached but not marked hidden.
                recyclerView.startInterceptRequestLayout();
                // Un-hide holder.
                ChildHelper hidders = recyclerView.mChildHelper;
                ChildHelper.Callback childCallback = hidders.mCallback;
                ViewGroup parent = recyclerView;
                View itemView = item.itemView;
                int index = parent.indexOfChild(itemView);
                // A view that is no longer among the parent's children is un-hidden directly and
                // still counts as success.
                if (index == -1) {
                    unhide(hidders, itemView);
                } else {
                    ChildHelper.Bucket bucket = hidders.mBucket;
                    if (bucket.get(index)) {
                        bucket.remove(index);
                        unhide(hidders, itemView);
                        // The hidden mark is dropped before the child is removed, while index
                        // still points at that child.
                        childCallback.removeViewAt(index);
                    } else {
                        // An attached view that is not marked hidden is left in place, and the
                        // step reports failure.
                        result = false;
                    }
                }
                // Only a view that was un-hidden is handed to the recycler.
                if (result) {
                    ViewHolder holder = RecyclerView.getChildViewHolderInt(itemView);
                    RecyclerView.Recycler recycler = recyclerView.mRecycler;
                    recycler.unscrapView(holder);
                    recycler.recycleViewHolderInternal(holder);
                }
                recyclerView.stopInterceptRequestLayout(!result);
                if (!result && item.isTmpDetached()) {
                    recyclerView.removeDetachedView(itemView, false);
                }
            }
        }
    }

    /**
     * Takes the view off the hidden views and tells the RecyclerView, as ChildHelper's private
     * unhideViewInternal does.
     */
    private static void unhide(ChildHelper hidders, View view) {
        if (hidders.mHiddenViews.remove(view)) {
            hidders.mCallback.onLeftHiddenState(view);
        }
    }

    /**
     * Runs the callback right away if no animation is running, otherwise queues it.
     *
     * @param idleCallback The callback to run
     */
    public final void runWhenIdle(IdleCallback idleCallback) {
        if (!isRunning()) {
            idleCallback.onIdle();
        } else {
            pendingFinishedCallbacks.add(idleCallback);
        }
    }

    public abstract boolean animateChange(ViewHolder oldHolder, ViewHolder newHolder, ItemHolderInfo preLayoutInfo, ItemHolderInfo postLayoutInfo);

    public abstract void endAnimation(ViewHolder item);

    public abstract void endAllAnimations();

    public abstract boolean isRunning();
}
