/*
 * Combines StateHolder and ScopeHolder and exposes DefaultsProvider.INSTANCE as the shared DEFAULT
 * constant.
 */
package com.alteren;

public interface SharedDefaults extends StateHolder, ScopeHolder {

  DefaultsProvider DEFAULT = DefaultsProvider.INSTANCE;

}
