package com.alteren;

/**
 * selection starts null and query starts empty.
 */
public final class SelectionViewModel extends ReactiveViewModel {
    public final T10 selection = StateFlows.create(null);
    public final T10 query = StateFlows.create("");
}
