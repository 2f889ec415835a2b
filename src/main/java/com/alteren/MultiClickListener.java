package com.alteren;

import android.view.View;

import java.util.List;

/**
 * Click listener whose kind says what a click does. Kind 14: a footer tab of the home screen shows
 * its page (first = FragmentLandingBinding, second = the footers in page order).
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 14: {
                FragmentLandingBinding binding = (FragmentLandingBinding) first;
                List<?> footers = (List<?>) second;
                int index = footers.indexOf(view);
                if (index >= 0) {
                    binding.landingViewPager.setCurrentItem(index, false);
                }
                return;
            }
            default:
        }
    }
}
