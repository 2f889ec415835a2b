package com.alteren;

/** Marker interface of ProviderHolder2, the Hilt-generated holder that SwitchingProvider id 1 makes. */
public interface ViewModelProviderFactory {
}
