package com.alteren;

/** The entry point of views inside a fragment that DualLoaderHolder, a fragment component, serves. */
public interface ViewEntryPoint {
}
