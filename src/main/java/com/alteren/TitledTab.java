package com.alteren;

/**
 * A pager tab that carries only the string resource of its title.
 */
public class TitledTab {
    public final int titleRes;

    public TitledTab(int titleRes) {
        this.titleRes = titleRes;
    }
}
