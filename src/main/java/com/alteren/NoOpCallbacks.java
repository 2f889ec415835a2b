/*
 * Implements Marker and Capability and declares no members of its own.
 */
package com.alteren;

public final class NoOpCallbacks implements Marker, Capability {
}
