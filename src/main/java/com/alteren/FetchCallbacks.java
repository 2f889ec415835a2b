package com.alteren;

/** Whom a FetchRequest reports to; FetchRequest only holds it. */
public interface FetchCallbacks {
}
