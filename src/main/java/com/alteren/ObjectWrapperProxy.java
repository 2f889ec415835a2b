/*
 * Client-side binder proxy that sends transaction code 2 to the remote object. It writes the
 * interface token, a local wrapper and the options, then turns the binder in the reply into an
 * IObjectWrapper.
 */
package com.alteren;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapperProxy extends BinderProxyBase {

    public ObjectWrapperProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final IObjectWrapper getWrapper(LocalObjectWrapper wrapper, WrapOptions options) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        int i = ParcelSupport.version;
        parcel.writeStrongBinder(wrapper);
        // By the usual AIDL parcel layout, 1 marks that a non-null parcelable follows.
        parcel.writeInt(1);
        options.writeToParcel(parcel, 0);
        Parcel parcel2 = Parcel.obtain();
        try {
            this.remote.transact(2, parcel, parcel2, 0);
            parcel2.readException();
        } catch (RuntimeException e) {
            parcel2.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        IBinder binder = parcel2.readStrongBinder();
        int marker = LocalObjectWrapper.marker;
        IObjectWrapper handle;
        // A null binder in the reply gives a null result and no proxy is built.
        if (binder == null) {
            handle = null;
        } else {
            // Prefer a local implementation, otherwise talk to the remote binder.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            handle = local instanceof IObjectWrapper
                    ? (IObjectWrapper) local
                    : new RemoteObjectWrapper(binder, "com.google.android.gms.dynamic.IObjectWrapper", 1);
        }
        parcel2.recycle();
        return handle;
    }
}
