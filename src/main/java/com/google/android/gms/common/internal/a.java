package com.google.android.gms.common.internal;

import java.util.ArrayList;

/**
 * The API client that a com.alteren.PendingOperation is registered with (Play services'
 * BaseGmsClient, whose list of pending callbacks is private): k holds the pending operations, and
 * is also their lock; i gets the result of each connection step.
 */
public class a {
    public final ArrayList k = new ArrayList();
    public BaseGmsClient.ConnectionProgressReportCallbacks i;
}
