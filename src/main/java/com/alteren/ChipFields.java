package com.alteren;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * A Material Chip whose two check listeners are open fields: k stands for Chip's private
 * onCheckedChangeListenerInternal (its group's listener) and j for its private
 * onCheckedChangeListener (CheckChangeListener kind 0 reads them).
 */
public class ChipFields extends Chip {
    public ChipCheckedListener k;
    public CompoundButton.OnCheckedChangeListener j;

    public ChipFields(Context context) {
        super(context);
    }

    public ChipFields(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
