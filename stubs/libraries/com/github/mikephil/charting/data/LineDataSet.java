// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** A data set drawn as a line, optionally smoothed, filled and with circles at its entries. */
public class LineDataSet extends DataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    public Mode mode = Mode.LINEAR;
    public float lineWidth = Utils.convertDpToPixel(2.5f);
    public int highLightColor = Color.rgb(255, 187, 115);
    public float highlightLineWidth = Utils.convertDpToPixel(0.5f);
    public boolean drawVerticalHighlightIndicator = true;
    public boolean drawHorizontalHighlightIndicator = true;
    public boolean drawFilled;
    public int fillColor = Color.rgb(140, 234, 255);
    public int fillAlpha = 85;
    public Drawable fillDrawable;
    /**
     * MPAndroidChart starts a line data set with a default fill formatter, but this stub starts
     * with null and provides none.
     */
    public IFillFormatter fillFormatter;
    public boolean drawCircles = true;
    public boolean drawCircleHole = true;
    public List<Integer> circleColors = new ArrayList<>();
    public int circleHoleColor = Color.WHITE;
    public float circleRadius = Utils.convertDpToPixel(8f);
    public float circleHoleRadius = Utils.convertDpToPixel(4f);
    public float cubicIntensity = 0.2f;

    // One-letter names of a shrunk build (see DataSet): t highLightColor,
    // u drawVerticalHighlightIndicator, v drawHorizontalHighlightIndicator, w highlightLineWidth,
    // x fillColor, y fillDrawable, z fillAlpha, A lineWidth, B drawFilled, C mode, D circleColors,
    // E circleHoleColor, F circleRadius, G circleHoleRadius, H cubicIntensity, I fillFormatter,
    // J drawCircles, K drawCircleHole. Sizes are in pixels, as in the named fields.
    public Integer t;
    public Boolean u;
    public Boolean v;
    public Float w;
    public Integer x;
    public Drawable y;
    public Integer z;
    public Float A;
    public Boolean B;
    public Mode C;
    public List<Integer> D;
    public Integer E;
    public Float F;
    public Float G;
    public Float H;
    public IFillFormatter I;
    public Boolean J;
    public Boolean K;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
        circleColors.add(Color.rgb(140, 234, 255));
    }

    /** An empty data set, to be filled through the one-letter names. */
    public LineDataSet() {
        this(null, "DataSet");
    }

    @Override
    public void applyShortNames() {
        super.applyShortNames();
        if (t != null) {
            highLightColor = t;
        }
        if (u != null) {
            drawVerticalHighlightIndicator = u;
        }
        if (v != null) {
            drawHorizontalHighlightIndicator = v;
        }
        if (w != null) {
            highlightLineWidth = w;
        }
        if (x != null) {
            fillColor = x;
        }
        if (y != null) {
            fillDrawable = y;
        }
        if (z != null) {
            fillAlpha = z;
        }
        if (A != null) {
            lineWidth = A;
        }
        if (B != null) {
            drawFilled = B;
        }
        if (C != null) {
            mode = C;
        }
        if (D != null) {
            circleColors = D;
        }
        if (E != null) {
            circleHoleColor = E;
        }
        if (F != null) {
            circleRadius = F;
        }
        if (G != null) {
            circleHoleRadius = G;
        }
        if (H != null) {
            cubicIntensity = H;
        }
        if (I != null) {
            fillFormatter = I;
        }
        if (J != null) {
            drawCircles = J;
        }
        if (K != null) {
            drawCircleHole = K;
        }
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setLineWidth(float width) {
        lineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, width)));
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setHighlightLineWidth(float width) {
        highlightLineWidth = Utils.convertDpToPixel(width);
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlightIndicator = enabled;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        drawVerticalHighlightIndicator = enabled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillColor(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    /**
     * MPAndroidChart puts its default formatter back when given null, but this stub stores null as
     * given.
     */
    public void setFillFormatter(IFillFormatter formatter) {
        fillFormatter = formatter;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setCircleColor(int color) {
        circleColors.clear();
        circleColors.add(color);
    }

    /**
     * MPAndroidChart ignores a radius below 1 and logs an error, but this stub converts any radius
     * to pixels.
     */
    public void setCircleRadius(float radius) {
        circleRadius = Utils.convertDpToPixel(radius);
    }

    /**
     * MPAndroidChart ignores a hole radius below 0.5 and logs an error, but this stub converts any
     * value to pixels.
     */
    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = Utils.convertDpToPixel(radius);
    }

    public void setCubicIntensity(float intensity) {
        cubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
    }
}
