package com.alteren;

/**
 * Stands for Material's package-private MaterialCheckable.OnCheckedChangeListener: the listener a
 * chip group puts on its chips (ChipFields.k).
 */
public interface ChipCheckedListener {
}
