package com.alteren.network.responsedaos;

/**
 * What the view models read from any response: whether it passed, the error text to show and the
 * server's error object.
 */
public interface BaseDaoContract {
    boolean validate();

    String getErrorToShowOnFlow();

    TypApiError getTypApiError();
}
