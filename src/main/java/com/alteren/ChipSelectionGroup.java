package com.alteren;

/**
 * Stands for Material's package-private CheckableGroup: the checked state of a group of chips.
 * check and uncheck report whether the state changed; notifyCheckedChanged tells the group's
 * listener.
 */
public abstract class ChipSelectionGroup {
    public boolean selectionRequired;

    public abstract boolean check(ChipFields chip);

    public abstract boolean uncheck(ChipFields chip, boolean selectionRequired);

    public abstract void notifyCheckedChanged();
}
