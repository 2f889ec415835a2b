package com.alteren;

/** The type of ContextDependencies' two serializers, which it only holds. */
public class bW {
}
