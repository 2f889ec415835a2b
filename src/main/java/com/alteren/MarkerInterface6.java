/*
 * Declares no members of its own; it only extends MarkerBase.
 */
package com.alteren;

public interface MarkerInterface6 extends MarkerBase {
}
