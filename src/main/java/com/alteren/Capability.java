package com.alteren;

/**
 * A tag interface that NoOpCallbacks implements beside Marker; it declares no members.
 */
public interface Capability {
}
