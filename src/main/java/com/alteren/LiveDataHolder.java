package com.alteren;

import androidx.lifecycle.MutableLiveData;

/**
 * The LiveData that SuspendLambdaInvoker updates and FlowCollectRunner observes.
 */
public class LiveDataHolder extends MutableLiveData<Object> {
    /** Sets the value on the calling (main) thread. */
    public final void update(HolderValue value) {
        setValue(value);
    }
}
