// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.components;

/** The chart's legend; only its on/off switch is used. */
public class Legend extends ComponentBase {
    /** The shape drawn beside each legend entry. */
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
}
