package com.alteren;

/**
 * States of a pull-to-refresh header, reported by the list that hosts it.
 */
public interface RefreshCallback {
    void onPositionChange(float fraction);

    void onRefreshing();

    void onRefreshComplete();

    void onReleaseToRefresh();

    void onPullToRefresh();

    void onReset();
}
