package com.alteren;

/**
 * Holds the given SwitchingProvider and declares no methods of its own.
 */
public final class ProviderHolder2 implements ViewModelProviderFactory {
    public final SwitchingProvider provider;

    public ProviderHolder2(SwitchingProvider provider) {
        this.provider = provider;
    }
}
