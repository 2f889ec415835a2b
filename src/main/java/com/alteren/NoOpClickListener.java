package com.alteren;

import android.view.View;

/** Does nothing: set on a view so that it takes the taps instead of the views beneath it. */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
