package com.alteren;

import com.alteren.network.responsedaos.BaseDao;

import retrofit2.Response;

/**
 * Tells whether a response counts as accepted. Kind 0: a 2xx answer whose body, when it is a
 * BaseDao, validates.
 */
public final class ResponseCheck {
    public final int kind;

    public ResponseCheck(int kind) {
        this.kind = kind;
    }

    public boolean accepts(Response<?> response) {
        Object body = response.body();
        return response.isSuccessful() && (!(body instanceof BaseDao) || ((BaseDao) body).validate());
    }
}
