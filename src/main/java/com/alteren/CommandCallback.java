package com.alteren;

/** Receives each value of a Command that an activity observes (BaseActivity.observeCommand). */
public interface CommandCallback {
    void onResult(Object value);
}
