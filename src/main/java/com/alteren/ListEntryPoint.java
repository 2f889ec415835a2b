package com.alteren;

/** The injector of the app's list fragments that DualLoaderHolder, a fragment component, serves. */
public interface ListEntryPoint {
}
