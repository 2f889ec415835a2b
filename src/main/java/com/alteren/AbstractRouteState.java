/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.alteren;

public abstract class AbstractRouteState {
}
