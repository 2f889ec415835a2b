package com.alteren;

public final class ClientStatusCallback extends PendingOperation {
	public final com.google.android.gms.common.internal.a client;

	public ClientStatusCallback(com.google.android.gms.common.internal.a client, int failedReason) {
		super(client, failedReason, null);
		this.client = client;
	}

	@Override
	public final void deliver(ConnectionOutcome result) {
		com.google.android.gms.common.internal.a client = this.client;
		client.i.a(result);
		System.currentTimeMillis();
	}

	/**
	 * Always reports SUCCESS through client.i.a and returns true, so the operation is never
	 * treated as invalid.
	 */
	@Override
	public final boolean isValid() {
		client.i.a(ConnectionOutcome.SUCCESS);
		return true;
	}

}
