// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.data;

/** One point of a data set: x, y and an optional object carried along. */
public class Entry {
    public float x;
    public float y;
    public Object data;

    // One-letter names of a shrunk build, set by the app's decompiled code: b y, c data, d x.
    // Null means "not set that way"; applyShortNames() copies the set ones onto x, y and data.
    public Float b;
    public Object c;
    public Float d;

    /** Copies the values set through the one-letter names onto x, y and data. */
    public void applyShortNames() {
        if (d != null) {
            x = d;
        }
        if (b != null) {
            y = b;
        }
        if (c != null) {
            data = c;
        }
    }

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
