// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

/** Settings shared by the parts of a chart: on/off, text look and offsets. */
public abstract class ComponentBase {
    public boolean enabled = true;
    public float xOffset = Utils.convertDpToPixel(5f);
    public float yOffset = Utils.convertDpToPixel(5f);
    public Typeface typeface;
    public float textSize = Utils.convertDpToPixel(10f);
    public int textColor = Color.BLACK;

    // The app's decompiled code (DashboardFragment) sets these through the one-letter names that
    // the library's fields have in a shrunk build: a enabled, c yOffset, d typeface, e textSize
    // (pixels), f textColor. Null (or unset) means "not set that way"; applyShortNames() copies
    // the set ones onto the fields above, and the chart calls it before it lays itself out.
    public Boolean a;
    public Float c;
    public Typeface d;
    public Float e;
    public Integer f;

    /** Copies the values set through the one-letter names onto the named fields. */
    public void applyShortNames() {
        if (a != null) {
            enabled = a;
        }
        if (c != null) {
            yOffset = c;
        }
        if (d != null) {
            typeface = d;
        }
        if (e != null) {
            textSize = e;
        }
        if (f != null) {
            textColor = f;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = Utils.convertDpToPixel(xOffset);
    }

    public void setYOffset(float yOffset) {
        this.yOffset = Utils.convertDpToPixel(yOffset);
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setTextSize(float size) {
        this.textSize = Utils.convertDpToPixel(Math.max(6f, Math.min(24f, size)));
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }
}
