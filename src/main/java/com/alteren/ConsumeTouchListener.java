package com.alteren;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

/** A touch listener that consumes all touch events. */
public final class ConsumeTouchListener implements View.OnTouchListener {
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    int i = com.google.android.material.R.style.Widget_Material3_SearchView;
    // Returning true consumes every event, so the view's own touch handling is skipped.
    return true;
  }
}
