package com.alteren;

/** The injector of the app's dialog fragments that DualLoaderHolder, a fragment component, serves. */
public interface DialogEntryPoint {
}
