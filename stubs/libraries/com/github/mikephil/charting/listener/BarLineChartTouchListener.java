// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.alteren.ChartGestureListener;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;

/** Highlights the entry under a tap, and while dragging when highlighting per drag is on. */
public class BarLineChartTouchListener extends ChartGestureListener {
    private final float touchSlop;
    private float downX;
    private float downY;

    public BarLineChartTouchListener(BarLineChartBase chart) {
        super(chart);
        touchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
    }

    private void highlightAt(float x, float y, boolean toggle) {
        Highlight h = chart.getHighlightByTouchPoint(x, y);
        boolean same = h != null && listener != null && h.x == listener.x && h.y == listener.y
                && h.dataSetIndex == listener.dataSetIndex;
        if (h == null || (toggle && same)) {
            listener = null;
            chart.highlightValue(null, true);
        } else if (!same) {
            listener = h;
            chart.highlightValue(h, true);
        }
    }

    /**
     * MPAndroidChart also pans and pinch-zooms the chart here, but this stub only tracks the drag
     * state, so touch never moves or scales the chart.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        BarLineChartBase base = (BarLineChartBase) chart;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchState = 0;
                downX = event.getX();
                downY = event.getY();
                if (v.getParent() != null) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging starts once the finger has moved farther than the touch slop.
                if (touchState == 0 && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    touchState = 1;
                }
                if (touchState == 1 && base.isHighlightPerDragEnabled()) {
                    highlightAt(event.getX(), event.getY(), false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchState = 0;
                if (v.getParent() != null) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * MPAndroidChart skips highlighting when highlight per tap is off, but this stub highlights on
     * every tap.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        highlightAt(e.getX(), e.getY(), true);
        return super.onSingleTapUp(e);
    }
}
