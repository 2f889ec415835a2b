package com.alteren.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.alteren.NullChecks;

/**
 * ViewPager that ignores swipes unless pagingEnabled is true. It starts false, and page changes
 * made from code are not blocked here.
 */
public final class NoSwipeViewPager extends ViewPager {
    public boolean pagingEnabled;

    public NoSwipeViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        NullChecks.checkParameter("context", context);
    }

    @Override // android.view.View, android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        NullChecks.checkParameter("newConfig", configuration);
        super.onConfigurationChanged(configuration);
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        NullChecks.checkParameter("event", motionEvent);
        // Returning false from both touch methods leaves touches to the child pages.
        if (!this.pagingEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        NullChecks.checkParameter("event", motionEvent);
        if (!this.pagingEnabled) {
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }

    public final void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
