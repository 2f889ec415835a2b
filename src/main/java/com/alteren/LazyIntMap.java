/*
 * Keys of any type other than Integer are treated as absent by get, containsKey, getOrDefault and
 * both remove methods, which return null, false or the default without touching the map. A stored
 * null value counts as a miss, so get calls the loader again for that key. Every other override
 * only delegates to HashMap.
 */
package com.alteren;

import java.util.HashMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Map with Integer keys that creates missing values with the loader on lookup.
 */
public final class LazyIntMap extends HashMap {
    /**
     * The constructor casts the given function to Lambda, so any other Function1 implementation
     * throws ClassCastException.
     */
    public final Lambda loader;

    public LazyIntMap(final Function1 loader) {
        this.loader = (Lambda)loader;
    }

    @Override
    public Object compute(final Object key, final BiFunction function) {
        return super.compute(key, function);
    }

    @Override
    public Object computeIfAbsent(final Object key, final Function function) {
        return super.computeIfAbsent(key, function);
    }

    @Override
    public Object computeIfPresent(final Object key, final BiFunction function) {
        return super.computeIfPresent(key, function);
    }

    @Override
    public boolean containsKey(final Object key) {
        if (key instanceof Integer) {
            return super.containsKey((Integer)key);
        }
        return false;
    }

    @Override
    public void forEach(final BiConsumer consumer) {
        super.forEach(consumer);
    }

    @Override
    public Object get(final Object key) {
        if (key instanceof Integer) {
            final int id = ((Number)key).intValue();
            Object value = null;
            // The int is boxed again for the lookup, so it matches keys that were put as Integer.
            if (null == (value = super.get(id))) {
                value = ((Function1)loader).invoke(id);
                // Even a read through get can write to the map, and HashMap is not synchronized,
                // so concurrent callers need outside locking. A loader result of null is stored,
                // and the next get runs the loader again.
                put(id, value);
            }
            return value;
        }
        return null;
    }

    @Override
    public Object getOrDefault(final Object key, final Object defaultValue) {
        if (!(key instanceof Integer)) {
            return defaultValue;
        }
        // Unlike get, a missing key here returns defaultValue without calling the loader.
        return super.getOrDefault((Integer)key, defaultValue);
    }

    @Override
    public Object merge(final Object key, final Object value, final BiFunction function) {
        return super.merge(key, value, function);
    }

    @Override
    public Object putIfAbsent(final Object key, final Object value) {
        return super.putIfAbsent(key, value);
    }

    @Override
    public Object remove(final Object key) {
        if (key instanceof Integer) {
            return super.remove((Integer)key);
        }
        return null;
    }

    @Override
    public Object replace(final Object key, final Object value) {
        return super.replace(key, value);
    }

    @Override
    public void replaceAll(final BiFunction function) {
        super.replaceAll(function);
    }

    @Override
    public boolean replace(final Object key, final Object oldValue, final Object newValue) {
        return super.replace(key, oldValue, newValue);
    }

    @Override
    public boolean remove(final Object key, final Object value) {
        if (!(key instanceof Integer)) {
            return false;
        }
        return super.remove((Integer)key, value);
    }
}
