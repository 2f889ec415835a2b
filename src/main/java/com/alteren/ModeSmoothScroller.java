/*
 * Smooth scroller whose behaviour depends on mode. In mode 0 the target is a carousel layout
 * manager that supplies the scroll vector and snap offsets. In mode 1 the target is a snap helper,
 * and the scroller goes straight to its snap distance with capped, slowed timing. Every other mode
 * uses the base behaviour throughout.
 */
package com.alteren;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class ModeSmoothScroller extends androidx.recyclerview.widget.c {
    public final int mode;
    public final Object target;

    /**
     * Mode 0 lets the carousel supply the direction vector toward targetPosition.
     */
    @Override // androidx.recyclerview.widget.c
    public PointF a(int targetPosition) {
        switch (this.mode) {
            case 0:
                return ((CarouselLayoutManager) this.target).d(targetPosition);
            default:
                return super.a(targetPosition);
        }
    }

    @Override // androidx.recyclerview.widget.c
    public void c(View view, ScrollAction action) {
        switch (this.mode) {
            case 1:
                SnapScrollHelper snapHelper = (SnapScrollHelper) this.target;
                int[] distances = snapHelper.calculateSnapDistance(snapHelper.recyclerView.getLayoutManager(), view);
                int max = Math.max(Math.abs(distances[0]), Math.abs(distances[1]));
                // The larger of the two distances sets the duration: if i returns its cap of 100,
                // then 100 / 0.3356 ≈ 297.97 rounds up to 298.
                int ceil = (int) Math.ceil(i(max) / 0.3356d);
                // A duration of zero or less leaves the action unchanged.
                if (ceil > 0) {
                    action.dx = distances[0];
                    action.dy = distances[1];
                    action.duration = ceil;
                    action.interpolator = this.i;
                    action.changed = true;
                    return;
                }
                return;
            default:
                super.c(view, action);
                return;
        }
    }

    @Override // androidx.recyclerview.widget.c
    public int f(View view, int snapPreference) {
        switch (this.mode) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                // Returns 0 when there is no carousel state or when b1() is false; g uses the
                // opposite test, so at most one of f and g gives a nonzero offset for a view.
                if (carouselLayoutManager.v_2 == null || !carouselLayoutManager.b1()) {
                    return 0;
                }
                int position = androidx.recyclerview.widget.j.S(view);
                return (int) (carouselLayoutManager.q - carouselLayoutManager.Y0(position, carouselLayoutManager.X0(position)));
            default:
                return super.f(view, snapPreference);
        }
    }

    @Override // androidx.recyclerview.widget.c
    public int g(View view, int snapPreference) {
        switch (this.mode) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                if (carouselLayoutManager.v_2 == null || carouselLayoutManager.b1()) {
                    return 0;
                }
                int position = androidx.recyclerview.widget.j.S(view);
                return (int) (carouselLayoutManager.q - carouselLayoutManager.Y0(position, carouselLayoutManager.X0(position)));
            default:
                return super.g(view, snapPreference);
        }
    }

    @Override // androidx.recyclerview.widget.c
    public float h(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 1:
                // Scales inversely with screen density: 160 dpi gives 0.625, and 480 dpi gives
                // about 0.208.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.h(displayMetrics);
        }
    }

    @Override // androidx.recyclerview.widget.c
    public int i(int dx) {
        switch (this.mode) {
            case 1:
                // Caps the time value at 100, however long the distance.
                return Math.min(100, super.i(dx));
            default:
                return super.i(dx);
        }
    }

    public ModeSmoothScroller(Object target, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.target = target;
    }
}
