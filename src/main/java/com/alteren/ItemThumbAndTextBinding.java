/*
 * Holds the root and child views of one thumbnail-and-text item, as given to the constructor, so
 * callers reach each child by field instead of looking it up by id. getRoot returns that root for
 * ViewBinding users.
 */
package com.alteren;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.item_thumb_and_text, inflated into a ThumbnailAndTextView.
 */
public final class ItemThumbAndTextBinding implements ViewBinding {
    public final View root;
    public final AppCompatImageView img;
    public final ImageView moreInfoImg;
    public final LinearLayout moreInfoLayout;
    public final TextView moreInfoTv;
    public final TextView textTv;
    public final TextView titleTv;
    /** The title view under the name CallbackHandler uses. */
    public final TextView label;

    public ItemThumbAndTextBinding(View root, AppCompatImageView img, ImageView moreInfoImg, LinearLayout moreInfoLayout,
                                   TextView moreInfoTv, TextView textTv, TextView titleTv) {
        this.root = root;
        this.img = img;
        this.moreInfoImg = moreInfoImg;
        this.moreInfoLayout = moreInfoLayout;
        this.moreInfoTv = moreInfoTv;
        this.textTv = textTv;
        this.titleTv = titleTv;
        // label and titleTv refer to the same view, so text set through either one changes the
        // single title that is shown.
        this.label = titleTv;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
