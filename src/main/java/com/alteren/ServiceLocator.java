/*
 * A lookup contract that returns an instance, a Provider, a Deferred or a Set for a component,
 * keyed either by Class or by Qualified.
 */
package com.alteren;

import java.util.Set;

import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public interface ServiceLocator {
  Object getService(Class cls);

  Provider getProvider(Qualified key);

  Deferred getFactory(Qualified key);

  Set getAllBindings(Qualified key);

  Provider getClassProvider(Class cls);

  Object getInstance(Qualified key);
}
