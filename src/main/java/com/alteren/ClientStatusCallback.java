package com.alteren;

import com.google.android.gms.common.ConnectionResult;

public final class ClientStatusCallback extends PendingOperation {
	public final com.google.android.gms.common.internal.a client;

	public ClientStatusCallback(com.google.android.gms.common.internal.a client, int failedReason) {
		super(client, failedReason, null);
		this.client = client;
	}

	@Override
	public final void deliver(ConnectionResult result) {
		com.google.android.gms.common.internal.a client = this.client;
		client.i.onReportServiceBinding(result);
		System.currentTimeMillis();
	}

	/**
	 * Always reports SUCCESS through client.i and returns true, so the operation is never
	 * treated as invalid.
	 */
	@Override
	public final boolean isValid() {
		client.i.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
		return true;
	}

}
