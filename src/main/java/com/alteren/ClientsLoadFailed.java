package com.alteren;

/**
 * A client details section failed to load; the section shows its retry button.
 */
public final class ClientsLoadFailed extends ClientDetailsResult {
    public static final ClientsLoadFailed INSTANCE = new ClientsLoadFailed();

    private ClientsLoadFailed() {
    }
}
