/*
 * Empty marker interface with no members; it only tags implementing types.
 */
package com.alteren;

public interface Sentinel {}
