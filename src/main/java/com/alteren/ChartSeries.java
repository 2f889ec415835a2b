package com.alteren;

import java.util.ArrayList;

/** One line of a dashboard chart: its points (ChartPoint) and its colour (0 for the default blue). */
public final class ChartSeries {
    public ArrayList items = new ArrayList<>();
    public int color;
}
