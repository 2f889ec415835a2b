package com.alteren;

import android.view.View;

/**
 * An end icon's behaviour in a text field, holding the icon's view (Material's package-private
 * textfield.EndIconDelegate).
 */
public abstract class EndIconBehavior {
    public View endIconView;
}
