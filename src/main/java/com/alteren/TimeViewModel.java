/*
 * View model holding a Command built with 17 and a state flow seeded with the time of
 * construction; nothing in this class updates the flow, so its value changes only when other code
 * sets it.
 */
package com.alteren;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.joda.time.DateTime;

public final class TimeViewModel extends ReactiveViewModel {
    public final Command buffer = new Command(17);
    public final MutableStateFlow now = StateFlowKt.MutableStateFlow(new DateTime());

    public TimeViewModel() {
        super();
    }
}
