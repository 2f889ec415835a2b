package com.alteren;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to its listener unless it comes within delayInMillis of the last click that
 * was passed on (double taps on a button run its action once).
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public final View.OnClickListener listener;
    public long delayInMillis = 500;
    private long lastClickTime;

    public DebouncedClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < delayInMillis) {
            return;
        }
        lastClickTime = now;
        listener.onClick(v);
    }
}
