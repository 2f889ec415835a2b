package com.alteren;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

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
     * Passes the holder to its owning RecyclerView, unless g() is true for it or flag bit 4 is set.
     *
     * @param viewHolder The holder to pass on.
     */
    public static void clearViewHolder(androidx.recyclerview.widget.l viewHolder) {
        int flags = viewHolder.j;
        if (viewHolder.g()) {
            return;
        }
        if ((flags & 4) == 0) {
            RecyclerView recyclerView = viewHolder.r;
            if (recyclerView != null) {
                recyclerView.H(viewHolder);
            }
        }
    }

    /**
     * Called when animations are done or if they are canceled.
     *
     * @param item The item whose animation ended
     */
    public final void endAnimation(androidx.recyclerview.widget.l item) {
        // Nothing happens when no host callback is attached.
        var callback = this.callback;
        if (callback != null) {
            boolean result = true;
            item.o(true);
            if (item.h != null && item.i == null) {
                item.h = null;
            }
            item.i = null;
            // Flag 0x10 keeps the holder attached as a child.
            if ((item.j & 0x10) == 0) {
                var recyclerView = callback.recyclerView;
                // j0 and k0 bracket the un-hide steps. k0 gets true only when the view was
                // attached but not marked hidden.
                recyclerView.j0();
                // Un-hide holder.
                ChildViewTracker hidders = recyclerView.g;
                RecyclerViewHost childCallback = (RecyclerViewHost) hidders.callback;
                ViewGroup parent = childCallback.recyclerView;
                View itemView = item.a;
                int index = parent.indexOfChild(itemView);
                // A view that is no longer among the parent's children is un-hidden directly and
                // still counts as success.
                if (index == -1) {
                    hidders.unhide(itemView);
                } else {
                    IndexBucket bucket = (IndexBucket) hidders.hiddenBucket;
                    if (bucket.isSet(index)) {
                        bucket.remove(index);
                        hidders.unhide(itemView);
                        // The hidden mark is dropped before the child is removed, while index
                        // still points at that child.
                        childCallback.removeChildAt(index);
                    } else {
                        // An attached view that is not marked hidden is left in place, and the
                        // step reports failure.
                        result = false;
                    }
                }
                // Only a view that was un-hidden is handed to the recycler.
                if (result) {
                    androidx.recyclerview.widget.l holder = RecyclerView.K(itemView);
                    androidx.recyclerview.widget.k recycler = recyclerView.d;
                    recycler.l(holder);
                    recycler.i(holder);
                }
                recyclerView.k0(!result);
                if (!result && item.k()) {
                    recyclerView.removeDetachedView(itemView, false);
                }
            }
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

    public abstract boolean animateChange(androidx.recyclerview.widget.l oldHolder, androidx.recyclerview.widget.l newHolder, HolderLayoutInfo preLayoutInfo, HolderLayoutInfo postLayoutInfo);

    public abstract void cancelAnimation(androidx.recyclerview.widget.l item);

    public abstract void endAllAnimations();

    public abstract boolean isRunning();
}
