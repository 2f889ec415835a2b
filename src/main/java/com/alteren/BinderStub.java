/*
 * A Binder base that attaches itself as the local interface under the given descriptor and hands
 * incoming transactions to dispatchTransact. dispatchTransact returns false unless a subclass
 * overrides it.
 */
package com.alteren;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {

    public final int mode;

    public BinderStub(String descriptor) {
        super();
        mode = 1;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransact(int code, Parcel data, Parcel parcel) {
        return false;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel parcel, int flags) throws RemoteException {
        switch (mode) {
            case 1:
                // Codes above 0xFFFFFF go to Binder's built-in handling first. Lower codes must
                // carry this descriptor as their interface token, or enforceInterface throws
                // SecurityException.
                if (code > 0xFFFFFF) {
                    if (super.onTransact(code, data, parcel, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // Also reached when the built-in handling declines a high code.
                return dispatchTransact(code, data, parcel);
            default:
                return super.onTransact(code, data, parcel, flags);
        }
    }
}
