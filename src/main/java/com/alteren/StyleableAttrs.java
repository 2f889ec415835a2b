package com.alteren;

import com.alteren.admin.R;

/**
 * The styleable attribute arrays (R.styleable) of the app's custom views, under the names the
 * views read them by. Each view reads its array by index (see res/values/viewsa_attrs.xml).
 */
public final class StyleableAttrs {
    public static final int[] buttonsView = R.styleable.ButtonsView;
    public static final int[] TypSpinner = R.styleable.TypSpinner;
    public static final int[] TypTabSelector = R.styleable.TypTabSelector;
    public static final int[] TypRadioGroup = R.styleable.TypRadioGroup;
    public static final int[] dataSelectorView = R.styleable.DataSelectorView;
    public static final int[] createClassRowView = R.styleable.CreateClassRowView;
    public static final int[] ColumnsView = R.styleable.ColumnsView;

    private StyleableAttrs() {
    }
}
