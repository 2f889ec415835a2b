package com.alteren;

public abstract class MainDispatcherHolder {
    public static final Nn mainDispatcher;

    static {
        int propsValue = a30.a;
        String str = null;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        // The main dispatcher is used only when the property is set to true and it supports delays.
        Nn delay;
        // A missing property, or one blocked by a SecurityException, counts as false and selects
        // Zm.k.
        if (str != null ? !Boolean.parseBoolean(str) : true) {
            delay = Zm.k;
        } else {
            vn dispatchersValue = Qo.a;
            oz mainCandidate = BF.a;
            oz immediate = mainCandidate.g;
            // Even when enabled, a candidate that is not an Nn falls back to Zm.k.
            delay = !(mainCandidate instanceof Nn) ? Zm.k : (Nn) mainCandidate;
        }
        mainDispatcher = delay;
    }
}
