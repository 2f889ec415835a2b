package com.alteren;

import java.util.Set;

/**
 * Resolves services either by class or by ServiceKey.
 */
public interface ServiceLocator {
  Object getService(Class cls);

  ServiceProvider getProvider(ServiceKey key);

  DeferredService getFactory(ServiceKey key);

  Set getAllBindings(ServiceKey key);

  ServiceProvider getClassProvider(Class cls);

  Object getInstance(ServiceKey key);
}
