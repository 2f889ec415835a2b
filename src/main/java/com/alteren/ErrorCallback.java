/*
 * Single-method callback that receives the exception of a failed operation.
 */
package com.alteren;

public interface ErrorCallback {
    void onError(Exception e);
}
