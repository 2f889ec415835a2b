/*
 * Draws a Y axis for an MPAndroidChart chart: its value labels, its vertical axis line and its
 * horizontal grid lines across the content area. Label and grid drawing both call
 * computePositions, which fills the shared positions array with the axis entries mapped to pixels
 * by the transformer, and then read the y half of each x/y pair. Paths, rects and the positions
 * array are fields reused on every draw rather than allocated per frame, so what getClipRect and
 * computePositions return is overwritten by their next call. The viewport's contentRect gives
 * every horizontal extent and the grid clip.
 */
package com.alteren;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

public class AxisRenderer extends com.github.mikephil.charting.renderer.AxisRenderer {
    /**
     * Path reused by renderLimitLines for every grid line; it is reset before the loop and after
     * each line.
     */
    public final Path clipPath = new Path();
    public final YAxis axis;

    /**
     * Backing rect for getClipRect, overwritten on each call, so callers must not keep it across
     * calls.
     */
    public final RectF clipRect = new RectF();

    public final Path linePath;
    public final float[] labelPoint;
    /**
     * Pixel positions as x/y pairs, so its length is entryCount * 2; computePositions replaces it
     * only when the entry count changes.
     */
    public float[] positions = new float[2];

    public AxisRenderer(ViewPortHandler viewPortHandler, YAxis axis, Transformer trans) {
        super(viewPortHandler, trans, axis);
        new Path();
        new RectF();
        linePath = new Path();
        labelPoint = new float[2];
        new RectF();
        this.axis = axis;

        if (viewPortHandler != null) {

            // Default label style; renderAxisLabels replaces the typeface, size and color from the
            // axis before each draw.
            axisLabelPaint.setColor(Color.BLACK);
            axisLabelPaint.setTextSize(Utils.convertDpToPixel(10f));

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(1f);
            paint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * draws the y-labels on the specified x-position
     */
    public void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        // Index range of the labels drawn: with entryCount 5 and both edge flags false, from is 1
        // and to is 4, so labels 1, 2 and 3 are drawn and the bottom and top ones are skipped.
        final int from = axis.drawBottomLabel ? 0 : 1;
        final int to = axis.drawTopLabel ? axis.entryCount : (axis.entryCount - 1);

        for (int i = from; i < to; i++) {
            // positions holds x/y pairs, so entry i's pixel y is at i * 2 + 1; offset moves the
            // baseline down so the text sits centred on that y.
            c.drawText(axis.getFormattedLabel(i), fixedPosition, positions[i * 2 + 1] + offset, axisLabelPaint);
        }
    }

    public RectF getClipRect() {
        RectF clipRect = this.clipRect;
        clipRect.set(((ViewPortHandler) viewPortHandler).contentRect);
        // A negative inset grows the rect vertically by the grid line width on each side, so a
        // line on the top or bottom edge is not half clipped: a content rect from 100 to 500 with
        // width 2 gives 98 to 502.
        clipRect.inset(0, -baseAxis.gridLineWidth);
        return clipRect;
    }

    /**
     * computes the transformed positions of the axis entries
     */
    public float[] computePositions() {

        // The array is kept while the entry count is unchanged; only a change in count allocates a
        // new one.
        if (positions.length != axis.entryCount * 2) {
            positions = new float[axis.entryCount * 2];
        }

        float[] positions = this.positions;

        for (int i = 0; i < positions.length; i += 2) {
            // only fill y values, x values are not needed for y-labels
            positions[i + 1] = axis.entries[i / 2];
        }

        // Maps the value pairs to pixels in place; callers read only the y halves.
        transformer.pointValuesToPixel(positions);

        return positions;
    }

    /**
     * Adds a horizontal line across the content area at the given position to the path.
     */
    public Path buildLinePath(Path p, int i, float[] positions) {

        // i is the even index where an x/y pair starts, not an entry index; the path is appended
        // to, not reset, so callers reset it between lines.
        p.moveTo(((ViewPortHandler) viewPortHandler).contentRect.left, positions[i + 1]);
        p.lineTo(((ViewPortHandler) viewPortHandler).contentRect.right, positions[i + 1]);
        return p;
    }

    public void renderAxisLabels(Canvas c) {

        // Nothing is drawn when the axis is disabled or its labels are turned off.
        if (!axis.enabled || !axis.drawLabels) {
            return;
        }

        float[] positions = computePositions();

        axisLabelPaint.setTypeface(axis.typeface);
        axisLabelPaint.setTextSize(axis.textSize);
        axisLabelPaint.setColor(axis.textColor);

        float yoffset = axis.yOffset;

        float xOffset = axis.xOffset;

        // A fraction of the height of "A" is the vertical centring shift: a text height of 25 px
        // gives 10 px, which is added to yOffset and passed to drawYLabels.
        final float labelHeight = Utils.calcTextHeight(axisLabelPaint, "A") / 2.5f;

        final AxisDependency position = axis.axisSide;

        float xPos;

        YAxisLabelPosition labelPosition = axis.labelPosition;

        // Outside labels are aligned toward the content edge and placed xOffset beyond it, inside
        // labels aligned away from it and placed xOffset inside: with a left edge at 60 and
        // xOffset 5, outside labels end at 55 and inside ones start at 65.
        if (position == AxisDependency.LEFT) {
            if (labelPosition == YAxisLabelPosition.OUTSIDE_CHART) {
                axisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = ((ViewPortHandler) viewPortHandler).contentRect.left - xOffset;
            } else {
                axisLabelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = ((ViewPortHandler) viewPortHandler).contentRect.left + xOffset;
            }

        } else {
            if (labelPosition == YAxisLabelPosition.OUTSIDE_CHART) {
                axisLabelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = ((ViewPortHandler) viewPortHandler).contentRect.right + xOffset;
            } else {
                axisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = ((ViewPortHandler) viewPortHandler).contentRect.right - xOffset;
            }
        }

        drawYLabels(c, xPos, positions, labelHeight + yoffset);
    }

    public void renderAxisLine(Canvas c) {

        if (!axis.enabled || !axis.drawAxisLine) {
            return;
        }

        axisLinePaint.setColor(axis.axisLineColor);
        axisLinePaint.setStrokeWidth(axis.axisLineWidth);

        // The line spans the full content height on the edge that matches the axis side.
        if (axis.axisSide == AxisDependency.LEFT) {
            c.drawLine(((ViewPortHandler) viewPortHandler).contentRect.left, ((ViewPortHandler) viewPortHandler).contentRect.top,
                    ((ViewPortHandler) viewPortHandler).contentRect.left, ((ViewPortHandler) viewPortHandler).contentRect.bottom, axisLinePaint);
        } else {
            c.drawLine(((ViewPortHandler) viewPortHandler).contentRect.right, ((ViewPortHandler) viewPortHandler).contentRect.top,
                    ((ViewPortHandler) viewPortHandler).contentRect.right, ((ViewPortHandler) viewPortHandler).contentRect.bottom, axisLinePaint);
        }
    }

    /**
     * Draws the horizontal grid lines of this axis, clipped to the content area.
     */
    public final void renderLimitLines(Canvas c) {

        if (!axis.enabled) {
            return;
        }

        if (!axis.drawGridLines) {
            return;
        }

        // The canvas state is saved so the clip can be undone after the loop; without the restore
        // the clip would stay on the canvas for later drawing.
        int clipRestoreCount = c.save();
        c.clipRect(getClipRect());

        float[] pts = computePositions();

        Paint limitLinePaint = gridPaint;
        limitLinePaint.setColor(axis.gridColor);
        limitLinePaint.setStrokeWidth(axis.gridLineWidth);
        // Clears any path effect left on gridPaint so the grid lines are drawn solid.
        limitLinePaint.setPathEffect(null);

        Path limitLinePath = clipPath;
        limitLinePath.reset();

        // Each entry gets its own drawPath call, and the path is reset afterwards so lines do not
        // accumulate.
        for (int i = 0; i < pts.length; i += 2) {

            c.drawPath(buildLinePath(limitLinePath, i, pts), limitLinePaint);
            limitLinePath.reset();
        }

        c.restoreToCount(clipRestoreCount);
    }

    /**
     * Resets the label point and line path when limit lines are set; a set limit line ends in the error built from the first entry.
     */
    public void computeAxisValues() {

        ArrayList limitLines = axis.limitLines;

        // Returns at once when the axis has no limit lines.
        if (limitLines == null || limitLines.size() <= 0) {
            return;
        }

        float[] position = labelPoint;
        position[0] = 0;
        position[1] = 0;

        Path limitLinePath = linePath;
        limitLinePath.reset();

        if (limitLines.size() > 0) {
            throw Outlines.elementError(0, limitLines);
        }
    }
}
