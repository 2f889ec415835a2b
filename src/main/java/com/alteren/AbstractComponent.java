package com.alteren;

/** The base of BaseComponent, which names it alone and calls none of its members. */
public abstract class AbstractComponent {
}
