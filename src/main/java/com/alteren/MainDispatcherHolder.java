package com.alteren;

import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.internal.MainDispatchersKt;

public abstract class MainDispatcherHolder {
    public static final Delay mainDispatcher;

    static {
        String str = null;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        // The main dispatcher is used only when the property is set to true and it supports delays.
        Delay delay;
        // A missing property, or one blocked by a SecurityException, counts as false and selects
        // DefaultExecutor.
        if (str != null ? !Boolean.parseBoolean(str) : true) {
            delay = DefaultExecutor.INSTANCE;
        } else {
            Dispatchers dispatchersValue = Dispatchers.INSTANCE;
            MainCoroutineDispatcher mainCandidate = MainDispatcherLoader.dispatcher;
            // Even when enabled, a missing main dispatcher (its placeholder) or a candidate that is
            // not a Delay falls back to DefaultExecutor.
            delay = MainDispatchersKt.isMissing(mainCandidate) || !(mainCandidate instanceof Delay) ? DefaultExecutor.INSTANCE : (Delay) mainCandidate;
        }
        mainDispatcher = delay;
    }
}
