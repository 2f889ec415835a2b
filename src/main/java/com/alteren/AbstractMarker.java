/*
 * Empty abstract class with no members.
 */
package com.alteren;

public abstract class AbstractMarker {}
