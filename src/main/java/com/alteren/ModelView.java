package com.alteren;

import android.view.View;

/**
 * A row view that shows one model object.
 */
public interface ModelView {
    void setModel(Object model);

    View getView();
}
