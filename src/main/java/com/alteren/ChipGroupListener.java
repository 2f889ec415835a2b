package com.alteren;

/**
 * Stands for the chip listener of Material's package-private CheckableGroup: it knows its group.
 */
public class ChipGroupListener implements ChipCheckedListener {
    public ChipSelectionGroup group;
}
