package com.alteren;

import com.google.android.gms.tasks.Task;

/**
 * Single-method callback that is handed a Task.
 */
public interface ResultCallback {
    void onResult(Task task);
}
