/*
 * Each subscription wraps the downstream observer in a new ObservableGroupBy.GroupByObserver,
 * handing it both mappers, the buffer size and the error flag unchanged, and subscribes that to
 * the upstream source.
 */
package io.reactivex.internal.operators.observable;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

/**
 * Subscribes a {@link ForwardingObserver} built from the given observer and settings to the source.
 */
public final class SubscribingObservable extends AbstractObservableWithUpstream {

    public final Function firstMapper;

    public final Function secondMapper;
    
    public final int bufferSize;
    
    public final boolean delayErrors;
    
    public SubscribingObservable(ObservableSource source, Function firstMapper, Function secondMapper, int bufferSize, boolean delayErrors) {
        super(source);
        this.firstMapper = firstMapper;
        this.secondMapper = secondMapper;
        this.bufferSize = bufferSize;
        this.delayErrors = delayErrors;
    }
    
    @Override
    public final void subscribeActual(Observer observer) {
        // Both mappers are raw Function, so swapping them would still compile; the order must
        // match the constructor.
        ObservableGroupBy.GroupByObserver forwarding = new ObservableGroupBy.GroupByObserver(observer, firstMapper, secondMapper, bufferSize, delayErrors);
        // Every subscribe call opens its own upstream subscription.
        source.subscribe(forwarding);
    }
}
