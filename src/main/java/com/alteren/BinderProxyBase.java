package com.alteren;

import android.os.IBinder;

/**
 * Base of a Play services binder proxy (ObjectWrapperProxy, RemoteObjectWrapper): the same caller's
 * side of a binder interface as BaseBinderProxy, under the name these files use.
 */
public class BinderProxyBase extends BaseBinderProxy {
    public BinderProxyBase(IBinder remote, String descriptor, int flags) {
        super(remote, descriptor, flags);
    }
}
