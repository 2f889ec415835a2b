/*
 * Empty abstract base type for result values, with no state or behaviour of its own.
 */
package com.alteren;

public abstract class SealedResult {
}
