/*
 * An abstract class with no members, usable only as a supertype.
 */
package com.alteren;

public abstract class AbstractPlaceholder2 {

}
