package com.alteren;

/**
 * The base of RunnableTask; it holds nothing.
 */
public abstract class TaskBase {
}
