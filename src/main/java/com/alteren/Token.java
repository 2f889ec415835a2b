/*
 * Empty interface with no members or behavior.
 */
package com.alteren;

public interface Token {
}
