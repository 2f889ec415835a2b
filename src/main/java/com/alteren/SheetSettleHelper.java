/*
 * Defers a sheet's settle to the next animation frame of its view, for either a bottom sheet or a
 * side sheet. While a runnable is pending, further calls only overwrite targetState. The one
 * posted runnable therefore sees the latest requested state.
 */
package com.alteren;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetSettleHelper {
    public final CoordinatorLayout.Behavior sheetBehavior;
    /**
     * Set when the runnable is posted; while it is true, no further runnable is posted.
     */
    public boolean pending;
    public int targetState;
    // 0 for a bottom sheet, 1 for a side sheet
    public final int kind;
    public final Runnable settleRunnable;

    public SheetSettleHelper(final SideSheetBehavior<?> behavior) {
        kind = 1;
        sheetBehavior = behavior;
        settleRunnable = new MultiTask(23, this);
    }

    public SheetSettleHelper(final BottomSheetBehavior<?> behavior) {
        kind = 0;
        sheetBehavior = behavior;
        settleRunnable = new BottomSettleRunnable(2, this);
    }

    public final void scheduleSettle(final int state) {
        if (kind == 0) {
            final BottomSheetBehavior<?> b = (BottomSheetBehavior<?>) sheetBehavior;
            // Nothing is scheduled when the behavior has no view yet or its view has been
            // collected, and targetState keeps its old value.
            if (b.V_2 == null || b.V_2.get() == null) return;
            targetState = state;
            if (!pending) {
                ((View) b.V_2.get()).postOnAnimation((BottomSettleRunnable) settleRunnable);
                pending = true;
            }
        } else {
            final SideSheetBehavior<?> b = (SideSheetBehavior<?>) sheetBehavior;
            if (b.q == null || b.q.get() == null) return;
            targetState = state;
            if (!pending) {
                ((View) b.q.get()).postOnAnimation((MultiTask) settleRunnable);
                pending = true;
            }
        }
    }
}
