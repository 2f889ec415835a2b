/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy once, at class load, and exposes it
 * as a static Method; it is null if the lookup throws, so users must check it.
 */
package com.alteren;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class RemoveOnCancelPolicyHolder {
    public static final Method removeOnCancelPolicy;

    static {
        Method method = null;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
        } catch (Throwable throwable) {
            // Left null when the method cannot be looked up.
        }
        removeOnCancelPolicy = method;
    }
}
