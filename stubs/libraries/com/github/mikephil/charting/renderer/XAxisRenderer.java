// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the labels of the x axis above or below the content area. */
public class XAxisRenderer extends AxisRenderer {
    private final XAxis axis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis axis, Transformer transformer) {
        super(viewPortHandler, transformer, axis);
        this.axis = axis;
    }

    public void renderAxisLabels(Canvas c) {
        if (!axis.enabled || !axis.drawLabels) {
            return;
        }
        axisLabelPaint.setTypeface(axis.typeface);
        axisLabelPaint.setTextSize(axis.textSize);
        axisLabelPaint.setColor(axis.textColor);
        axisLabelPaint.setTextAlign(Paint.Align.CENTER);
        float[] positions = new float[axis.entryCount * 2];
        for (int i = 0; i < axis.entryCount; i++) {
            positions[i * 2] = axis.entries[i];
        }
        transformer.pointValuesToPixel(positions);
        // TOP_INSIDE labels go above the content area like TOP, and BOTH_SIDED only below;
        // MPAndroidChart puts inside positions within the content area and BOTH_SIDED on both
        // edges.
        boolean top = axis.position == XAxis.XAxisPosition.TOP || axis.position == XAxis.XAxisPosition.TOP_INSIDE;
        float y = top ? viewPortHandler.contentRect.top - axis.yOffset
                : viewPortHandler.contentRect.bottom + axis.yOffset + Utils.calcTextHeight(axisLabelPaint, "A");
        for (int i = 0; i < axis.entryCount; i++) {
            float x = positions[i * 2];
            if (x >= viewPortHandler.contentRect.left - 1f && x <= viewPortHandler.contentRect.right + 1f) {
                c.drawText(axis.getFormattedLabel(i), x, y, axisLabelPaint);
            }
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!axis.enabled || !axis.drawAxisLine) {
            return;
        }
        axisLinePaint.setColor(axis.axisLineColor);
        axisLinePaint.setStrokeWidth(axis.axisLineWidth);
        boolean top = axis.position == XAxis.XAxisPosition.TOP || axis.position == XAxis.XAxisPosition.TOP_INSIDE;
        float y = top ? viewPortHandler.contentRect.top : viewPortHandler.contentRect.bottom;
        c.drawLine(viewPortHandler.contentRect.left, y, viewPortHandler.contentRect.right, y, axisLinePaint);
    }
}
