package com.alteren;

/** The owner that a ListenerRegistry keeps as given. */
public interface ListenerOwner {
}
