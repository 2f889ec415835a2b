/*
 * Shows a dumbbell loading image as a refresh indicator and tracks whether a refresh is running.
 * Each constructor adds the image once. Every RefreshCallback method except onPositionChange logs
 * its event, and only onRefreshing and onRefreshComplete change state, by setting and clearing
 * refreshing.
 */
package com.alteren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alteren.RefreshCallback;
import com.alteren.admin.R;

import timber.log.Timber;

public class RecyclerViewDumberLoader extends FrameLayout implements RefreshCallback {
    /**
     * True between onRefreshing and onRefreshComplete; the other callbacks leave it unchanged.
     */
    public boolean refreshing;

    public RecyclerViewDumberLoader(Context context) {
        super(context);
        addLoaderView();
    }

    @Override
    public final void onPositionChange(float fraction) {
    }

    @Override
    public final void onRefreshing() {
        refreshing = true;
        Timber.d("refreshing", new Object[0]);
    }

    @Override
    public final void onRefreshComplete() {
        refreshing = false;
        Timber.d("refreshComplete", new Object[0]);
    }

    @Override
    public final void onReleaseToRefresh() {
        Timber.d("releaseToRefresh", new Object[0]);
    }

    @Override
    public final void onPullToRefresh() {
        Timber.d("pullToRefresh", new Object[0]);
    }

    @Override
    public final void onReset() {
        Timber.d("reset", new Object[0]);
    }

    public final void addLoaderView() {
        ImageView loaderView = new ImageView(getContext());
        loaderView.setImageResource(R.drawable.loading_dumbel);
        // The image spans the full width at the loading_dumbel_height dimension, truncated to
        // whole pixels, and sits centred.
        int heightInPixels = (int) getResources().getDimension(R.dimen.loading_dumbel_height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            heightInPixels
        );
        layoutParams.gravity = Gravity.CENTER;
        addView(loaderView, layoutParams);
    }

    /**
     * Applies the same padding to all four sides.
     */
    public void setPadding(int i) {
        setPadding(i, i, i, i);
    }

    public RecyclerViewDumberLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        addLoaderView();
    }

    public RecyclerViewDumberLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addLoaderView();
    }
}
