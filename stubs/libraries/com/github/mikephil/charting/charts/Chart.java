// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.alteren.ChartGestureListener;
import com.alteren.PointFactory;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A view that draws chart data; touches go to its touch listener, picks to the selection listener. */
public abstract class Chart<T extends ChartData> extends View {
    protected T data;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final ChartAnimator animator = new ChartAnimator(animation -> postInvalidate());
    /** animator under its one-letter name in a shrunk build, as the app's code reads it. */
    public final ChartAnimator u = animator;
    protected OnChartValueSelectedListener selectionListener;
    protected ChartGestureListener touchListener;
    protected PointFactory highlighter;
    protected Highlight[] indicesToHighlight;
    protected float maxHighlightDistance = Utils.convertDpToPixel(500f);
    protected float extraLeftOffset;
    protected float extraTopOffset;
    protected float extraRightOffset;
    protected float extraBottomOffset;
    protected final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        indicesToHighlight = null;
        if (data != null) {
            data.calcMinMax();
        }
        notifyDataSetChanged();
        invalidate();
    }

    public abstract void notifyDataSetChanged();

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void animateY(int durationMillis) {
        animator.animateY(durationMillis);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public PointFactory getHighlighter() {
        return highlighter;
    }

    public void setHighlighter(PointFactory highlighter) {
        this.highlighter = highlighter;
    }

    public float getMaxHighlightDistance() {
        return maxHighlightDistance;
    }

    public void setMaxHighlightDistance(float distanceDp) {
        maxHighlightDistance = Utils.convertDpToPixel(distanceDp);
    }

    public Highlight[] getHighlighted() {
        return indicesToHighlight;
    }

    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null || highlighter == null) {
            return null;
        }
        return highlighter.createPoint(x, y);
    }

    /** Highlights the given entry (or clears with null) and tells the selection listener if asked. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = null;
        if (highlight != null && data != null) {
            entry = data.getEntryForHighlight(highlight);
        }
        indicesToHighlight = entry == null ? null : new Highlight[]{highlight};
        if (callListener && selectionListener != null) {
            if (entry == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, highlight);
            }
        }
        invalidate();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeftOffset = Utils.convertDpToPixel(left);
        extraTopOffset = Utils.convertDpToPixel(top);
        extraRightOffset = Utils.convertDpToPixel(right);
        extraBottomOffset = Utils.convertDpToPixel(bottom);
    }

    public void setExtraTopOffset(float offset) {
        extraTopOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = Utils.convertDpToPixel(offset);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is passed on unchecked; MPAndroidChart sets the dimensions only when width and
        // height both lie between 0 and 10000.
        viewPortHandler.setChartDimens(w, h);
        notifyDataSetChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No touch-enabled setting is checked; MPAndroidChart also returns false when touch is
        // turned off.
        if (touchListener == null || data == null) {
            return false;
        }
        return touchListener.onTouch(this, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text also shows for data without entries in this stub; MPAndroidChart shows it only
        // when the data is null.
        if (data == null || data.getEntryCount() == 0) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, infoPaint);
        }
    }
}
