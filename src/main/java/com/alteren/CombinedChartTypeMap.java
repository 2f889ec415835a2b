/*
 * Maps each CombinedChart.DrawOrder constant's ordinal to a fixed case number, BAR 1 through
 * SCATTER 5, so switches on the draw order can match these ints instead of ordinals.
 */
package com.alteren;

import com.github.mikephil.charting.charts.CombinedChart;

public abstract class CombinedChartTypeMap {
    /**
     * Sized by the enum's constant count; a slot left at 0 matches no case.
     */
    public static final int[] $SwitchMap$com$github$mikephil$charting$charts$CombinedChart$DrawOrder = new int[CombinedChart.DrawOrder.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the enum at run time skips
        // only its own slot and the others still fill.
        try {
            $SwitchMap$com$github$mikephil$charting$charts$CombinedChart$DrawOrder[CombinedChart.DrawOrder.BAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$github$mikephil$charting$charts$CombinedChart$DrawOrder[CombinedChart.DrawOrder.BUBBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$github$mikephil$charting$charts$CombinedChart$DrawOrder[CombinedChart.DrawOrder.LINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$github$mikephil$charting$charts$CombinedChart$DrawOrder[CombinedChart.DrawOrder.CANDLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$github$mikephil$charting$charts$CombinedChart$DrawOrder[CombinedChart.DrawOrder.SCATTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
