/*
 * Holds the views of one review row, so a ReviewView can reach the date, name, profile picture,
 * rating bar container and review text without looking each one up again.
 */
package com.alteren;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.view_review, inflated into a ReviewView.
 */
public final class ReviewBinding implements ViewBinding {
    public final View rootView;
    public final TextView dateTv;
    public final TextView nameTv;
    public final ImageView profileImg;
    public final LinearLayout ratingBarLayout;
    public final TextView reviewTv;

    /**
     * Only stores the views it is given, with no null checks; getRoot later hands back the same
     * top view.
     */
    public ReviewBinding(View rootView, TextView dateTv, TextView nameTv, ImageView profileImg,
                         LinearLayout ratingBarLayout, TextView reviewTv) {
        this.rootView = rootView;
        this.dateTv = dateTv;
        this.nameTv = nameTv;
        this.profileImg = profileImg;
        this.ratingBarLayout = ratingBarLayout;
        this.reviewTv = reviewTv;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
