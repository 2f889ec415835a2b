package com.alteren;

/**
 * A result that carries class event details (DetailsFetched).
 */
public abstract class ClassEventDetailsState extends ClassDetailsResult {
}
