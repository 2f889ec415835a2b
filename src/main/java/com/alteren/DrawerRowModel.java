package com.alteren;

/** One entry of the navigation drawer: the id handed to onDrawerItemSelected, and its title. */
public final class DrawerRowModel {
    public final int destination;
    public final int title;

    public DrawerRowModel(int destination, int title) {
        this.destination = destination;
        this.title = title;
    }
}
