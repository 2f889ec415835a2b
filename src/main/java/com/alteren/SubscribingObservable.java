package com.alteren;

/**
 * Subscribes a {@link ForwardingObserver} built from the given observer and settings to the source.
 */
public final class SubscribingObservable extends UpstreamObservable {

    public final Mapper firstMapper;

    public final Mapper secondMapper;
    
    public final int bufferSize;
    
    public final boolean delayErrors;
    
    public SubscribingObservable(ObservableInput source, Mapper firstMapper, Mapper secondMapper, int bufferSize, boolean delayErrors) {
        super(source);
        this.firstMapper = firstMapper;
        this.secondMapper = secondMapper;
        this.bufferSize = bufferSize;
        this.delayErrors = delayErrors;
    }
    
    @Override
    public final void subscribeActual(Observer2 observer) {
        ForwardingObserver forwarding = new ForwardingObserver(observer, firstMapper, secondMapper, bufferSize, delayErrors);
        source.subscribe(forwarding);
    }
}
