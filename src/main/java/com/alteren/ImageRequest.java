package com.alteren;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

/**
 * An image to load with Glide: the target view, the URL set by load() and the request options
 * (transformations). DimenUtils.loadImage(ImageRequest) starts it.
 */
public final class ImageRequest {
    public final ImageView view;
    public String url;
    public RequestOptions options = new RequestOptions();

    public ImageRequest(ImageView view) {
        this.view = view;
    }

    /** Sets the URL to load; null clears the view when the request runs. */
    public void load(String url) {
        this.url = url;
    }
}
