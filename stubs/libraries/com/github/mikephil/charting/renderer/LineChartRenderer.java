// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each line data set as a path (straight or smoothed), its fill, circles and highlights. */
public class LineChartRenderer {
    public final LineDataProvider chart;
    public final ChartAnimator animator;
    public final ViewPortHandler viewPortHandler;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
    }

    private float[] pixels(LineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * animator.getPhaseX());
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.x;
            pts[i * 2 + 1] = e.y * animator.getPhaseY();
        }
        ((BarLineChartBase) chart).getTransformer(set.axisDependency).pointValuesToPixel(pts);
        return pts;
    }

    private Path linePath(LineDataSet set, float[] pts) {
        Path path = new Path();
        int n = pts.length / 2;
        if (n == 0) {
            return path;
        }
        path.moveTo(pts[0], pts[1]);
        for (int i = 1; i < n; i++) {
            float px = pts[i * 2 - 2], py = pts[i * 2 - 1], x = pts[i * 2], y = pts[i * 2 + 1];
            // CUBIC_BEZIER takes the same midpoint curve as HORIZONTAL_BEZIER here; in
            // MPAndroidChart it bends by the data set's cubic intensity and the neighbouring
            // points.
            if (set.mode == LineDataSet.Mode.HORIZONTAL_BEZIER || set.mode == LineDataSet.Mode.CUBIC_BEZIER) {
                float mid = px + (x - px) / 2f;
                path.cubicTo(mid, py, mid, y, x, y);
            } else if (set.mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, py);
                path.lineTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        return path;
    }

    public void drawData(Canvas c) {
        LineData data = chart.getLineData();
        if (data == null) {
            return;
        }
        for (Object o : data.dataSets) {
            LineDataSet set = (LineDataSet) o;
            if (set.getEntryCount() == 0) {
                continue;
            }
            float[] pts = pixels(set);
            Path path = linePath(set, pts);
            if (set.drawFilled && pts.length >= 2) {
                float fillY = set.fillFormatter != null ? set.fillFormatter.getFillLinePosition(set, chart)
                        : chart.getAxis(set.axisDependency).getAxisMinimum();
                Transformer t = ((BarLineChartBase) chart).getTransformer(set.axisDependency);
                float[] bottom = {0f, fillY};
                t.pointValuesToPixel(bottom);
                Path fill = new Path(path);
                fill.lineTo(pts[pts.length - 2], bottom[1]);
                fill.lineTo(pts[0], bottom[1]);
                fill.close();
                int save = c.save();
                c.clipPath(fill);
                if (set.fillDrawable != null) {
                    set.fillDrawable.setBounds((int) viewPortHandler.contentRect.left, (int) viewPortHandler.contentRect.top,
                            (int) viewPortHandler.contentRect.right, (int) viewPortHandler.contentRect.bottom);
                    set.fillDrawable.draw(c);
                } else {
                    c.drawColor((set.fillAlpha << 24) | (set.fillColor & 0xffffff));
                }
                c.restoreToCount(save);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.lineWidth);
            // The whole line takes the first colour; MPAndroidChart draws each segment in its own
            // colour when the data set has more than one.
            paint.setColor(set.getColor(0));
            c.drawPath(path, paint);
        }
    }

    public void drawExtras(Canvas c) {
        LineData data = chart.getLineData();
        if (data == null) {
            return;
        }
        for (Object o : data.dataSets) {
            LineDataSet set = (LineDataSet) o;
            if (!set.drawCircles || set.getEntryCount() == 0) {
                continue;
            }
            float[] pts = pixels(set);
            // Every entry up to the animation phase gets a circle, even outside the content area;
            // MPAndroidChart draws only those in the visible range.
            for (int i = 0; i < pts.length / 2; i++) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.circleColors.isEmpty() ? set.getColor(0) : set.circleColors.get(i % set.circleColors.size()));
                c.drawCircle(pts[i * 2], pts[i * 2 + 1], set.circleRadius, paint);
                if (set.drawCircleHole) {
                    paint.setColor(set.circleHoleColor);
                    c.drawCircle(pts[i * 2], pts[i * 2 + 1], set.circleHoleRadius, paint);
                }
            }
        }
    }

    public void drawHighlighted(Canvas c, Highlight[] highlights) {
        LineData data = chart.getLineData();
        if (data == null) {
            return;
        }
        for (Highlight h : highlights) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(h.dataSetIndex);
            if (set == null || !set.highlightEnabled) {
                continue;
            }
            // The highlight's own y is used; MPAndroidChart looks up the entry at the highlight's
            // x, skips it when out of bounds, and draws at that entry's values.
            float[] pt = {h.x, h.y * animator.getPhaseY()};
            ((BarLineChartBase) chart).getTransformer(set.axisDependency).pointValuesToPixel(pt);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.highLightColor);
            paint.setStrokeWidth(set.highlightLineWidth);
            if (set.drawVerticalHighlightIndicator) {
                c.drawLine(pt[0], viewPortHandler.contentRect.top, pt[0], viewPortHandler.contentRect.bottom, paint);
            }
            if (set.drawHorizontalHighlightIndicator) {
                c.drawLine(viewPortHandler.contentRect.left, pt[1], viewPortHandler.contentRect.right, pt[1], paint);
            }
        }
    }
}
