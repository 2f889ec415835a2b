package com.alteren;

/** Dependency of index 5 of the component: a plain object made new on every get(). */
public final class SimpleDependency {
}
