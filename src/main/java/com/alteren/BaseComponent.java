/*
 * Abstract subclass of AbstractComponent that adds no members of its own.
 */
package com.alteren;

public abstract class BaseComponent extends AbstractComponent {
}
