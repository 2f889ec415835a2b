package com.alteren;

import com.alteren.network.responsedaos.LoginDao;
import com.alteren.network.responsedaos.RefreshTokenDao;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers a 401 by refreshing the session's tokens once ("mobile-refresh-token") and repeating the
 * request with the new access token. The new tokens are stored on the current account, where
 * HeaderInterceptor reads the access token, and saved for the next start (the old refresh token is spent). Gives up (returns null, so the 401 reaches the caller)
 * when there is no refresh token, the refresh fails, or the repeated request is refused again.
 */
public final class TokenAuthenticator implements Authenticator {
    public final ApiEndpoint endpoint;

    public TokenAuthenticator(ApiEndpoint endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // A request that was already repeated once, or the refresh call itself, is not retried.
        if (response.priorResponse() != null || response.request().url().encodedPath().endsWith("mobile-refresh-token")) {
            return null;
        }
        LoginDao.AccountLoginData account = UserSession.sessionInfo;
        String refreshToken = account != null ? account.getRefreshToken() : null;
        if (refreshToken == null) {
            return null;
        }
        HashMap<String, String> fields = new HashMap<>();
        fields.put("refresh_token", refreshToken);
        retrofit2.Response<RefreshTokenDao> refreshed = this.endpoint.getApiCalls(ApiEndpoint.defaultBaseUrl).refreshToken(fields).execute();
        RefreshTokenDao body = refreshed.body();
        RefreshTokenDao.Data data = body != null && body.validate() ? body.getData() : null;
        if (!refreshed.isSuccessful() || data == null || data.getAccessToken() == null) {
            return null;
        }
        account.setAccessToken(data.getAccessToken());
        if (data.getRefreshToken() != null) {
            account.setRefreshToken(data.getRefreshToken());
        }
        LoginViewModel.saveTokens(account);
        return response.request().newBuilder()
                .header("Authorization", "Bearer " + data.getAccessToken())
                .build();
    }
}
