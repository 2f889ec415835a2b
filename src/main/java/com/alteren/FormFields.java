package com.alteren;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alteren.admin.R;
import com.alteren.view.UnderlinePageIndicator;

import java.util.List;

/**
 * Helpers of screens with a pager and a row of title views.
 */
public final class FormFields {
    private FormFields() {
    }

    /**
     * Title view i shows page i's title and opens that page when clicked; the indicator follows the
     * pager and the selected page's title is drawn in the primary text colour, the others in grey.
     */
    public static void bindPagerTitles(Context context, ViewPager pager, List<TextView> titles, UnderlinePageIndicator indicator) {
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < titles.size(); i++) {
            final int page = i;
            TextView title = titles.get(i);
            // Pages without a title keep the text of the layout.
            if (adapter != null && i < adapter.getCount() && adapter.getPageTitle(i) != null) {
                title.setText(adapter.getPageTitle(i));
            }
            title.setOnClickListener(v -> pager.setCurrentItem(page));
        }
        indicator.setViewPager(pager);
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < titles.size(); i++) {
                    titles.get(i).setTextColor(ContextCompat.getColor(context, i == position ? R.color.primaryText : R.color.gray4));
                }
            }
        };
        indicator.setOnPageChangeListener(listener);
        listener.onPageSelected(pager.getCurrentItem());
    }

    /** The detail row with the given id, or null. */
    public static ClientDetail findById(int detailId, java.util.ArrayList<ClientDetail> details) {
        for (ClientDetail detail : details) {
            if (detail.detailId == detailId) {
                return detail;
            }
        }
        return null;
    }
}
