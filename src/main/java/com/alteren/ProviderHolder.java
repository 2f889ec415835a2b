package com.alteren;

public final class ProviderHolder implements ComponentMarker, ComponentScope, LifecycleMarker {
    public final LazyValue lazyProvider;
    public final ComponentOwner owner;
    /**
     * Always refers to this same instance.
     */
    public final ProviderHolder self = this;

    public ProviderHolder(ComponentOwner host) {
        super();
        this.owner = host;
        this.lazyProvider = LazyFactory.create(new ProviderFactory());
    }
}
