package com.alteren;

/** Marker interface of the Hilt-generated component classes of the app (ProviderHolder, DualLoaderHolder). */
public interface ComponentScope {
}
