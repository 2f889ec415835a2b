package com.alteren;

/** The base of AbstractDispatchedTask, which names it alone and calls none of its members. */
public abstract class DispatchedTaskBase {
}
