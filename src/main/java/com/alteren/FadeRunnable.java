package com.alteren;

import com.alteren.view.UnderlinePageIndicator;

/**
 * The fade tasks of UnderlinePageIndicator. Kind 0 lowers the bar's alpha by one fade step and
 * repeats every 30 ms until it is fully faded; kind 1, posted once a pager is bound, starts that
 * fade if fading is on.
 */
public final class FadeRunnable implements Runnable {
    public static final int FADE_FRAME_MS = 30;

    public final UnderlinePageIndicator indicator;
    public final int kind;

    public FadeRunnable(UnderlinePageIndicator indicator, int kind) {
        this.indicator = indicator;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            if (indicator.fades) {
                indicator.post(indicator.fadeRunnable);
            }
            return;
        }
        if (!indicator.fades) {
            return;
        }
        int alpha = Math.max(indicator.paint.getAlpha() - indicator.fadeStep, 0);
        indicator.paint.setAlpha(alpha);
        indicator.invalidate();
        if (alpha > 0) {
            indicator.postDelayed(this, FADE_FRAME_MS);
        }
    }
}
