package com.alteren;

import kotlinx.coroutines.flow.Flow;

/**
 * What a service hands to its helpers: the service itself (LocalBinder, as Firebase's
 * WithinAppServiceBinder's intent handler) and the flow of its events (ServiceStartCoroutine).
 */
public final class ServiceHolder {
    public final Object service;
    public final Flow<Object> events;

    public ServiceHolder(Object service, Flow<Object> events) {
        this.service = service;
        this.events = events;
    }
}
