package com.alteren;

/** What a FetchRequest asks for; FetchRequest only holds it. */
public interface FetchSpec {
}
