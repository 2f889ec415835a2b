package com.alteren;

import java.util.ArrayList;

/**
 * Registering a client to a class failed because the client needs a subscription (error 706): the
 * screen offers one for clientId and then retries with the same arguments (UiUpdateLambda kind 6).
 */
public final class SubscriptionRequired extends ClassScreenEvent {
    public final int clientId;
    public final ArrayList<Object> arguments;

    public SubscriptionRequired(int clientId, ArrayList<Object> arguments) {
        this.clientId = clientId;
        this.arguments = arguments;
    }
}
