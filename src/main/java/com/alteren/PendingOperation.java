package com.alteren;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * A pending operation registered with an API client.
 */
public abstract class PendingOperation {
  public final com.google.android.gms.common.internal.a apiClient;
  public final com.google.android.gms.common.internal.a apiClientRef;
  public Boolean pendingFlag;
  public boolean finished;
  public final int requestId;
  public final Bundle extras;

  /**
   * Constructor for PendingOperation.
   *
   * @param apiClient the API client instance
   * @param requestId the request id
   * @param extras additional parameters
   */
  public PendingOperation(com.google.android.gms.common.internal.a apiClient, int requestId, Bundle extras) {
    this.apiClient = apiClient;
    // Both fields always refer to the same client.
    this.apiClientRef = apiClient;
    // The flag starts as TRUE. clearPendingFlag sets it to null rather than false.
    this.pendingFlag = Boolean.TRUE;
    this.finished = false;
    this.requestId = requestId;
    this.extras = extras;
  }

  public final synchronized void clearPendingFlag() {
    this.pendingFlag = null;
  }

  /**
   * The flag is cleared first. The operation is then removed from apiClientRef.k while holding
   * that object's monitor.
   */
  public final void cancel() {
    clearPendingFlag();
    synchronized (apiClientRef.k) {
      apiClientRef.k.remove(this);
    }
  }

  public abstract void deliver(ConnectionResult connectionFailedResult);

  public abstract boolean isValid();
}
