package com.alteren;

import android.util.Pair;

import com.alteren.network.ApiCalls;

import java.util.HashMap;

import retrofit2.Call;

public final class FcmTokenUploader implements FcmTokenRepository {
    /**
     * Source of the ApiCalls service; the token request always targets the default base URL.
     */
    public final RetrofitProvider retrofit;
    
    public FcmTokenUploader(final RetrofitProvider retrofit) {
        AppChecks.checkNotNullParameter("retrofitBuilder", retrofit);
        this.retrofit = retrofit;
    }
    
    @Override
    public final void uploadFcmToken(final String s, final CompletionCallback callback) {
        AppChecks.checkNotNullParameter("fcmToken", s);
        final ApiCalls apiCalls = this.retrofit.getApiCalls(RetrofitProvider.defaultBaseUrl);
        final Pair[] array = { new Pair<>("token", s) };
        final HashMap<String, String> hashMap = new HashMap<>();
        final Pair pair = array[0];
        // Both sides of the pair are non-null here, because s was checked at entry.
        hashMap.put(pair.first.toString(), pair.second.toString());
        final Call updateFcmToken = apiCalls.updateFcmToken(hashMap);
        final ResponseHandler responseHandler = new ResponseHandler(0, (char)0);
        final RemoteCallback remoteCallback = new RemoteCallback(2);
        remoteCallback.handler = responseHandler;
        remoteCallback.callback = callback;
        // enqueue runs the call asynchronously; callback receives the result through
        // remoteCallback.
        updateFcmToken.enqueue(remoteCallback);
    }
}
