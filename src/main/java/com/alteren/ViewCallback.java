package com.alteren;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Work done on a view once it is laid out. Kind 1 opens the bottom sheet that holds the view fully
 * (its parent is the sheet).
 */
public final class ViewCallback implements Function1<View, Unit> {
    public final int kind;

    public ViewCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        if (kind == 1 && view.getParent() instanceof View) {
            View sheet = (View) view.getParent();
            if (sheet.getLayoutParams() instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
                    && ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) sheet.getLayoutParams()).getBehavior() instanceof BottomSheetBehavior) {
                BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
        return Unit.INSTANCE;
    }
}
