/*
 * Plain mutable holder for a level and three view-state flags.
 */
package com.alteren;

public final class ViewStateFlags {

    public int level;
    public boolean enabled;
    public boolean pressed;
    public boolean focused;
}
