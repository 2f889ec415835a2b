/*
 * Defines an abstract handler for Google Play services remote requests. Subclasses decide whether
 * a request can be handled, list its required features, execute it, and report a Status, a runtime
 * error or a delivery to a callback.
 */
package com.alteren;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public abstract class RemoteCallHandler {
    public final int code;

    public RemoteCallHandler(int i) {
        this.code = i;
    }

    public static Status toStatus(RemoteException remoteException) {
        // Builds a Status with code 19 whose message joins the exception's simple class name and
        // its message, for example "DeadObjectException: " followed by the text.
        Status status = new Status(19, remoteException.getClass().getSimpleName() + ": " + remoteException.getLocalizedMessage());
        return status;
    }

    public abstract boolean canHandle(RemoteRequest remoteRequest);

    public abstract Feature[] getFeatures(RemoteRequest remoteRequest);

    public abstract void onStatus(Status status);

    public abstract void onError(RuntimeException e);

    public abstract void execute(RemoteRequest remoteRequest) throws DeadObjectException;

    public abstract void deliver(RemoteCallback remoteCallback, boolean z);
}
