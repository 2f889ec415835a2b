// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;

/** A chart that draws its data sets as lines. */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    protected final LineChartRenderer renderer = new LineChartRenderer(this, animator, viewPortHandler);

    public LineChart(Context context) {
        super(context);
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    @Override
    protected void drawData(Canvas canvas) {
        int save = canvas.save();
        canvas.clipRect(viewPortHandler.contentRect);
        renderer.drawData(canvas);
        if (indicesToHighlight != null) {
            renderer.drawHighlighted(canvas, indicesToHighlight);
        }
        canvas.restoreToCount(save);
        renderer.drawExtras(canvas);
    }
}
