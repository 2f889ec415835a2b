package com.alteren;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The row of the seven weekday labels above the picker's month (tv1..tv7 in column order). */
public final class DaysNamesHolder {
    public final ConstraintLayout root;

    public DaysNamesHolder(ConstraintLayout root) {
        this.root = root;
    }
}
