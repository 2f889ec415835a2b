package com.alteren;

/**
 * A result of the class screens that asks the screen to act (FutureEventsForClassReceived).
 */
public abstract class ClassScreenEvent extends ClassDetailsResult {
}
