package com.alteren;

import org.joda.time.DateTime;

public final class TimeViewModel extends ReactiveViewModel {
    public final Command buffer = new Command(17);
    /**
     * Holds the time at which this view model was constructed.
     */
    public final ValueStateFlow now = StateFlows.create(new DateTime());

    public TimeViewModel() {
        super();
    }
}
