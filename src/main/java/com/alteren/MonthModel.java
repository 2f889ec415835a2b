package com.alteren;

/**
 * What a MonthView shows: a month (1 January to 12 December) and whether it is selected.
 */
public final class MonthModel {
    public int month;
    public boolean selected;

    public MonthModel() {
    }

    public MonthModel(int month, boolean selected) {
        this.month = month;
        this.selected = selected;
    }
}
