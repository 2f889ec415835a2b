package com.alteren;

/** The injector of the app's fragments that DualLoaderHolder, a fragment component, serves. */
public interface FragmentEntryPoint {
}
