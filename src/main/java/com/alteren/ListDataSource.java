package com.alteren;

import java.util.ArrayList;

/**
 * A view model that holds the rows of a list screen and loads them.
 */
public interface ListDataSource {
    ArrayList getAttendees();

    void loadClassDetails(boolean force);
}
