package com.alteren.network.responsedaos;

import com.google.gson.annotations.SerializedName;

/**
 * Base of every response: the server puts a failure into "error". A response without one is
 * valid.
 */
public class BaseDao implements BaseDaoContract {

    @SerializedName("error")
    private TypApiError typApiError;

    @Override
    public boolean validate() {
        return this.typApiError == null;
    }

    /**
     * The error's message, or "" when there is none.
     */
    @Override
    public String getErrorToShowOnFlow() {
        TypApiError error = this.typApiError;
        String message = error != null ? error.getMessage() : null;
        return message != null ? message : "";
    }

    @Override
    public TypApiError getTypApiError() {
        return this.typApiError;
    }

    public void setTypApiError(TypApiError typApiError) {
        this.typApiError = typApiError;
    }
}
