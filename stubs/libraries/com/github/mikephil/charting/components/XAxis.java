// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.components;

/** The horizontal axis of the chart. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public XAxisPosition position = XAxisPosition.TOP;

    /** One-letter name of a shrunk build (see ComponentBase): F position. */
    public XAxisPosition F;

    @Override
    public void applyShortNames() {
        super.applyShortNames();
        if (F != null) {
            position = F;
        }
    }

    public XAxis() {
        this.yOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(4f);
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
