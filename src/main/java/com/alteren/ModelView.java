package com.alteren;

import android.view.View;

/**
 * A view (usually a list row) that shows one model object.
 */
public interface ModelView<T> {
    void setModel(T model);

    View getView();
}
