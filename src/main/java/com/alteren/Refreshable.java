/*
 * Declares one no-argument refresh method for implementers to define.
 */
package com.alteren;

public interface Refreshable {
    void refresh();
}
