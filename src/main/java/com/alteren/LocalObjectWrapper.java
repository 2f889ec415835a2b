package com.alteren;

import android.os.Binder;

/**
 * The local binder that ObjectWrapperProxy.getWrapper sends to the remote side.
 */
public abstract class LocalObjectWrapper extends Binder {
    /** Read by ObjectWrapperProxy before the binder is used; it carries no value of its own. */
    public static int marker;
}
