/*
 * Computes horizontal positions, slide fractions and margins for a side sheet, using values held
 * on a SideSheetBehavior. Every method switches on the variant, so one class serves both edges.
 * Positions build on each other: the hidden and expanded positions set the slide fraction and the
 * release thresholds. Values such as behavior.m, n, o, p and l are read on each call, so results
 * follow the behavior's current state.
 */
package com.alteren;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends ViewFinder {

    public final SideSheetBehavior behavior;
    // 0 handles a sheet on the left edge, any other value one on the right edge.
    public final int variant;

    public SideSheetDragCallback(SideSheetBehavior behavior, int i) {
        super();
        this.variant = i;
        this.behavior = behavior;
    }

    @Override
    public final int getMinHorizontalPosition() {
        switch (this.variant) {
            case 0:
                // behavior.m, negated.
                return -this.behavior.m;
            default:
                return getExpandedPosition();
        }
    }

    @Override
    public final boolean isTowardsOutside(float f) {
        switch (this.variant) {
            case 0:
                // The left variant counts positive velocity; the right variant counts negative
                // velocity.
                return f > 0.0f;
            default:
                return f < 0.0f;
        }
    }

    @Override
    public final float getSlideFraction(int i) {
        switch (this.variant) {
            case 0:
                {
                    // Linear 0..1 from hidden to expanded; with m 300, p 16, o 0: hidden -316,
                    // expanded 16, so i = -150 gives 166 / 332 = 0.5.
                    float hidden = getHiddenPosition();
                    return (i - hidden) / (getExpandedPosition() - hidden);
                }
            default:
                {
                    // With n 1080 and expanded 764, i = 1080 gives 0 and i = 764 gives 1.
                    float parentWidth = this.behavior.n;
                    return (parentWidth - i) / (parentWidth - getExpandedPosition());
                }
        }
    }

    @Override
    public final int getEdgeSide() {
        switch (this.variant) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final int getExpandedPosition() {
        switch (this.variant) {
            case 0:
                // Clamped at 0; for example o 0 and p 16 give 16.
                return Math.max(0, this.behavior.o + this.behavior.p);
            default:
                // For example n 1080, m 300, p 16 give 1080 - 300 - 16 = 764; the result never
                // goes below 0.
                return Math.max(0, (this.behavior.n - this.behavior.m) - this.behavior.p);
        }
    }

    @Override
    public final int getMaxHorizontalPosition() {
        switch (this.variant) {
            case 0:
                return this.behavior.p;
            default:
                return this.behavior.n;
        }
    }

    @Override
    public final int getOuterEdgeOf(View view) {
        switch (this.variant) {
            case 0:
                return view.getRight() + this.behavior.p;
            default:
                return view.getLeft() - this.behavior.p;
        }
    }

    @Override
    public final int getInnerEdgeOf(CoordinatorLayout coordinatorLayout) {
        switch (this.variant) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final void setAdjacentMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        switch (this.variant) {
            case 0:
                marginLayoutParams.leftMargin = i;
                return;
            default:
                marginLayoutParams.rightMargin = i;
                return;
        }
    }

    @Override
    public final void updateAdjacentMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        switch (this.variant) {
            case 0:
                // The margin changes only while i is at most behavior.n; larger values leave it as
                // it is.
                if (i <= this.behavior.n) {
                    marginLayoutParams.leftMargin = i2;
                    return;
                }
                return;
            default:
                if (i <= this.behavior.n) {
                    // The right margin is the distance from i to behavior.n, for example 1080 -
                    // 764 = 316.
                    marginLayoutParams.rightMargin = this.behavior.n - i;
                    return;
                }
                return;
        }
    }

    @Override
    public final int getSheetMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.variant) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int getHiddenPosition() {
        switch (this.variant) {
            case 0:
                return (-this.behavior.m) - this.behavior.p;
            default:
                return this.behavior.n;
        }
    }

    @Override
    public final int getAdjacentMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.variant) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final boolean isSignificantSwipe(float f, float f2) {
        switch (this.variant) {
            case 0:
                // True when the horizontal velocity outweighs the vertical and its magnitude is
                // above 500; both variants use the same rule.
                return Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500;
            default:
                return Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500;
        }
    }

    @Override
    public final boolean shouldHideOnRelease(View view, float f) {
        switch (this.variant) {
            case 0:
                // Projects the edge by velocity times behavior.l and compares the magnitude with
                // 0.5.
                return Math.abs(((float) view.getLeft()) + (f * this.behavior.l)) > 0.5f;
            default:
                return Math.abs(((float) view.getRight()) + (f * this.behavior.l)) > 0.5f;
        }
    }

    @Override
    public final boolean isReleasedNearInnerEdge(View view) {
        switch (this.variant) {
            case 0:
                // The threshold is half the span from hidden to expanded, for example (16 + 316) /
                // 2 = 166.
                return view.getRight() < (getExpandedPosition() - getHiddenPosition()) / 2;
            default:
                // The threshold is midway between expanded and behavior.n, for example (764 +
                // 1080) / 2 = 922.
                return view.getLeft() > (getExpandedPosition() + this.behavior.n) / 2;
        }
    }
}
