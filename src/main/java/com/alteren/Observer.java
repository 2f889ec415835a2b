/*
 * Reactive Streams Subscriber under another name, adding no methods of its own.
 */
package com.alteren;

public interface Observer extends org.reactivestreams.Subscriber {
}
