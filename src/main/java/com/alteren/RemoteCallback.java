package com.alteren;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of a request whose outcome matters only as success or failure: handler
 * judges the response and callback hears the result. Kind 2: the push token upload.
 */
public final class RemoteCallback implements Callback<Object> {
    public final int kind;
    public ResponseCheck handler;
    public CompletionCallback callback;

    public RemoteCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        boolean accepted = this.handler != null ? this.handler.accepts(response) : response.isSuccessful();
        if (this.callback != null) {
            this.callback.onComplete(accepted);
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable error) {
        AppLog.forest.info("Request failed: %s", error);
        if (this.callback != null) {
            this.callback.onComplete(false);
        }
    }
}
