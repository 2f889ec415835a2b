// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Base of the axis renderers: their paints, and the label values of an axis for a range. */
public abstract class AxisRenderer {
    public final ViewPortHandler viewPortHandler;
    public final Transformer transformer;
    public final AxisBase baseAxis;
    public final Paint axisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint axisLinePaint = new Paint();
    public final Paint gridPaint = new Paint();

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer transformer, AxisBase axis) {
        this.viewPortHandler = viewPortHandler;
        this.transformer = transformer;
        this.baseAxis = axis;
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStrokeWidth(1f);
        gridPaint.setStyle(Paint.Style.STROKE);
        axisLinePaint.setColor(Color.BLACK);
        axisLinePaint.setStrokeWidth(1f);
        axisLinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * MPAndroidChart's computeAxis also takes an inverted flag and narrows min and max to the
     * visible viewport, but this stub passes them straight on.
     */
    public void computeAxis(float min, float max) {
        setupAxisValues(min, max);
    }

    /** Fills the axis entries with round values spread over min..max, about labelCount of them. */
    public void setupAxisValues(float min, float max) {
        AxisBase axis = baseAxis;
        double range = Math.abs(max - min);
        if (axis.labelCount <= 0 || range == 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            axis.entries = new float[0];
            axis.entryCount = 0;
            return;
        }
        double interval = range / axis.labelCount;
        if (axis.granularityEnabled && interval < axis.granularity) {
            interval = axis.granularity;
        }
        // This stub snaps the interval to 1, 2, 5 or 10 times a power of ten, while MPAndroidChart
        // rounds only leading digits above 5.
        double magnitude = Math.pow(10, (int) Math.floor(Math.log10(interval)));
        double step = interval / magnitude;
        if (step > 5) {
            interval = Math.floor(10 * magnitude);
        } else if (step > 2) {
            interval = Math.floor(5 * magnitude) == 0 ? 5 * magnitude : Math.floor(5 * magnitude);
        } else if (step > 1) {
            interval = Math.floor(2 * magnitude) == 0 ? 2 * magnitude : Math.floor(2 * magnitude);
        }
        double first = Math.ceil(min / interval) * interval;
        double last = Math.floor(max / interval) * interval;
        int count = 0;
        for (double v = first; v <= last + interval / 1e6; v += interval) {
            count++;
        }
        axis.entries = new float[count];
        axis.entryCount = count;
        double v = first;
        for (int i = 0; i < count; i++, v += interval) {
            axis.entries[i] = v == 0.0 ? 0f : (float) v;
        }
    }
}
