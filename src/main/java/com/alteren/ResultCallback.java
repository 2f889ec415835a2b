package com.alteren;

/**
 * Single-method callback that is handed a ResultTask.
 */
public interface ResultCallback {
    void onResult(ResultTask task);
}
