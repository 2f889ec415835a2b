// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.components;

/** A vertical value axis, on the left or right of the chart. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public boolean drawBottomLabel = true;
    public boolean drawTopLabel = true;
    public float spacePercentTop = 10f;
    public float spacePercentBottom = 10f;
    public YAxisLabelPosition labelPosition = YAxisLabelPosition.OUTSIDE_CHART;
    public final AxisDependency axisSide;

    /** One-letter names of a shrunk build (see ComponentBase): F spacePercentTop, G spacePercentBottom. */
    public Float F;
    public Float G;

    @Override
    public void applyShortNames() {
        super.applyShortNames();
        if (F != null) {
            spacePercentTop = F;
        }
        if (G != null) {
            spacePercentBottom = G;
        }
    }

    public YAxis(AxisDependency axisSide) {
        this.axisSide = axisSide;
        this.yOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return axisSide;
    }

    public void setSpaceTop(float percent) {
        spacePercentTop = percent;
    }

    public void setSpaceBottom(float percent) {
        spacePercentBottom = percent;
    }

    public void setPosition(YAxisLabelPosition position) {
        labelPosition = position;
    }

    /** Widens the data range by the top and bottom space percentages. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = customAxisMax ? axisMaximum : dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
            range = 2f;
        }
        axisMinimum = customAxisMin ? min : min - range / 100f * spacePercentBottom;
        axisMaximum = customAxisMax ? max : max + range / 100f * spacePercentTop;
        axisRange = Math.abs(axisMaximum - axisMinimum);
    }

    /** Width needed for the longest label. */
    public float getRequiredWidthSpace(android.graphics.Paint p) {
        p.setTextSize(textSize);
        float width = 0f;
        for (int i = 0; i < entryCount; i++) {
            width = Math.max(width, p.measureText(getFormattedLabel(i)));
        }
        return width + xOffset * 2f;
    }
}
