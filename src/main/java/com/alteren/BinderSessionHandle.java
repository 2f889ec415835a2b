/*
 * Session handle that passes its binder, string and int straight to BaseBinderProxy.
 */
package com.alteren;

import android.os.IBinder;

public final class BinderSessionHandle extends BaseBinderProxy {
    public BinderSessionHandle(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
