package com.alteren;

import java.util.Set;

/**
 * Fixes only these signatures, and implementers define all behaviour.
 */
public interface SessionCallbacks {
    void bind(BindingTarget target, Set set);

    Feature[] getItems();

    String getName();

    Set getTags();

    boolean isEnabled();

    boolean isReady();

    void reset();

    void setCallback(ClientCallback callback);

    void setListener(ClientListener listener);

    void setTag(String tag);

    int getCode();

    void release();

    boolean isAvailable();
}
