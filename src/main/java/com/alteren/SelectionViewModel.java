package com.alteren;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * View-model state: a selection flow that starts as null and a query flow that starts as an empty
 * string.
 */
public final class SelectionViewModel extends ReactiveViewModel {
    public final MutableStateFlow selection = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow query = StateFlowKt.MutableStateFlow("");
}
