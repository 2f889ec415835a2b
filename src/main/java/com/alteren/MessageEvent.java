package com.alteren;

/**
 * A message to show, given as plain text or as a TextSource.
 */
public final class MessageEvent extends UiEvent {
    public final TextSource text;

    public MessageEvent(String text) {
        this(new TextSource(text), false);
    }

    public MessageEvent(TextSource text, boolean persistent) {
        this.text = text;
        this.persistent = persistent;
    }
}
