package com.alteren;

import java.util.ArrayList;

/**
 * A view model that holds the rows of a form screen and loads what they need.
 */
public interface FormRowsProvider {
    /** The rows, or null while they are not ready. */
    ArrayList getRows();

    void refresh(boolean force);
}
