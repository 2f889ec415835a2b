/*
 * Passes every page change event of the pager on to the indicator, unchanged, so the tab highlight
 * follows the pager.
 */
package com.alteren;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Moves the tab strip of the client profile along with its pager.
 */
public final class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final MagicIndicator indicator;

    public IndicatorPageListener(int kind, MagicIndicator indicator) {
        this.kind = kind;
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The fractional offset lets the highlight slide between tabs during a swipe, not only
        // when a page settles.
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        indicator.onPageScrollStateChanged(state);
    }
}
