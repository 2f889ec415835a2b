/*
 * Callback that receives the index of a selected page.
 */
package com.alteren;

public interface OnIndexSelectedListener {
    void onPageSelected(int i);
}
