/*
 * Holds the landing layout's views as final fields set once by the constructor. These are the
 * three footer tab layouts, a profile image, the bottom bar and a NoSwipeViewPager, with the
 * ConstraintLayout returned as root.
 */
package com.alteren;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alteren.view.ChainConstraintLayout;
import com.alteren.view.NoSwipeViewPager;

/**
 * Views of R.layout.fragment_landing: the pager of the home tabs and the footer tab buttons.
 */
public final class FragmentLandingBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The three footer fields are all LinearLayouts, so only their names and the constructor order
     * tell them apart.
     */
    public final LinearLayout footerCalendar;
    public final LinearLayout footerDashboard;
    public final LinearLayout footerNotifications;
    public final ChainConstraintLayout landingFragmentBottomLayout;
    public final ImageView landingProfileImg;
    public final NoSwipeViewPager landingViewPager;

    /**
     * Arguments fill fields in declaration order, with the footers in alphabetical order of tab
     * name. Putting footerDashboard's view in footerCalendar's slot still compiles.
     */
    public FragmentLandingBinding(ConstraintLayout root, LinearLayout footerCalendar, LinearLayout footerDashboard,
                                  LinearLayout footerNotifications, ChainConstraintLayout landingFragmentBottomLayout,
                                  ImageView landingProfileImg, NoSwipeViewPager landingViewPager) {
        this.root = root;
        this.footerCalendar = footerCalendar;
        this.footerDashboard = footerDashboard;
        this.footerNotifications = footerNotifications;
        this.landingFragmentBottomLayout = landingFragmentBottomLayout;
        this.landingProfileImg = landingProfileImg;
        this.landingViewPager = landingViewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
