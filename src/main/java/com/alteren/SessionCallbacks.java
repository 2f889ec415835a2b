/*
 * Interface whose methods take Play services internal callback types: BaseGmsClient
 * connection-progress and sign-out callbacks, and IAccountAccessor. It holds no state, so
 * implementers own any bookkeeping.
 */
package com.alteren;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface SessionCallbacks {
    void bind(IAccountAccessor target, Set set);

    Feature[] getItems();

    String getName();

    Set getTags();

    boolean isEnabled();

    boolean isReady();

    void reset();

    void setCallback(BaseGmsClient.ConnectionProgressReportCallbacks callback);

    void setListener(BaseGmsClient.SignOutCallbacks listener);

    void setTag(String tag);

    int getCode();

    void release();

    boolean isAvailable();
}
