package com.alteren;

/**
 * A message to show, given as a string resource.
 */
public final class ResourceMessageEvent extends UiEvent {
    public final int messageRes;

    public ResourceMessageEvent(int messageRes, boolean persistent) {
        this.messageRes = messageRes;
        this.persistent = persistent;
    }
}
