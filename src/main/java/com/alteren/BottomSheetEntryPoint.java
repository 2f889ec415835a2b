package com.alteren;

/** The injector of the app's bottom sheets that DualLoaderHolder, a fragment component, serves. */
public interface BottomSheetEntryPoint {
}
