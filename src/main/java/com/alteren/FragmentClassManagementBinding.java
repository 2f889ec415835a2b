/*
 * Holds the views of the class management layout as final fields set once by the constructor, with
 * the ConstraintLayout as root. The three pager title views, the UnderlinePageIndicator and the
 * ViewPager are the pieces FormFields.bindPagerTitles takes, which wires titles to pages by list
 * position.
 */
package com.alteren;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alteren.view.UnderlinePageIndicator;
import com.alteren.view.buttonsview.ButtonsView;

/**
 * The views of layout fragment_class_management.
 */
public final class FragmentClassManagementBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView backTv;
    public final ButtonsView bottomBtn;
    public final AppCompatImageView classManagementBackImg;
    public final UnderlinePageIndicator classManagementTitleIndicator;
    public final ViewPager classManagementViewPager;
    public final AppCompatTextView editClassBtn;
    /**
     * If these are passed to FormFields.bindPagerTitles as a list in order 1, 2, 3, tapping
     * pagerTitleTv1 selects page 0 and pagerTitleTv3 selects page 2. A different list order shifts
     * every mapping.
     */
    public final TextView pagerTitleTv1;
    public final TextView pagerTitleTv2;
    public final TextView pagerTitleTv3;
    public final AppCompatTextView sendMessageBtn;

    /**
     * Arguments fill fields in declaration order. The three title TextViews and backTv share a
     * type, so swapping them compiles but mislabels the tabs.
     */
    public FragmentClassManagementBinding(ConstraintLayout root, TextView backTv, ButtonsView bottomBtn,
                                          AppCompatImageView classManagementBackImg, UnderlinePageIndicator classManagementTitleIndicator,
                                          ViewPager classManagementViewPager, AppCompatTextView editClassBtn, TextView pagerTitleTv1,
                                          TextView pagerTitleTv2, TextView pagerTitleTv3, AppCompatTextView sendMessageBtn) {
        this.root = root;
        this.backTv = backTv;
        this.bottomBtn = bottomBtn;
        this.classManagementBackImg = classManagementBackImg;
        this.classManagementTitleIndicator = classManagementTitleIndicator;
        this.classManagementViewPager = classManagementViewPager;
        this.editClassBtn = editClassBtn;
        this.pagerTitleTv1 = pagerTitleTv1;
        this.pagerTitleTv2 = pagerTitleTv2;
        this.pagerTitleTv3 = pagerTitleTv3;
        this.sendMessageBtn = sendMessageBtn;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
