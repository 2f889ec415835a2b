package com.alteren;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * An IObjectWrapper in another process, reached through its binder (the proxy of
 * IObjectWrapper.Stub, package-private in Play services).
 */
public final class RemoteObjectWrapper extends BinderProxyBase implements IObjectWrapper {
    public RemoteObjectWrapper(IBinder remote, String descriptor, int flags) {
        super(remote, descriptor, flags);
    }
}
