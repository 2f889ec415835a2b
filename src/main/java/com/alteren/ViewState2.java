/*
 * Empty abstract base type for view states, with no members.
 */
package com.alteren;

public abstract class ViewState2 {
}
