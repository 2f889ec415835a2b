package com.alteren;

import j$.util.Map;
import j$.util.Map$_CC;
import j$.util.function.BiConsumer$VivifiedWrapper;
import j$.util.function.BiFunction$VivifiedWrapper;
import j$.util.function.Function$VivifiedWrapper;

import java.util.HashMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Map with Integer keys that creates missing values with the loader on lookup.
 */
public final class LazyIntMap extends HashMap implements Map {
    /**
     * The constructor casts the loader, so a Function1 that is not an ArityLambda throws there.
     */
    public final ArityLambda loader;

    public LazyIntMap(final Function1 loader) {
        this.loader = (ArityLambda)loader;
    }

    @Override
    public Object compute(final Object key, final BiFunction function) {
        // These overloads convert their argument and share the same default implementations as the
        // j$ overloads below.
        return Map$_CC.$default$compute(this, key, BiFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public Object computeIfAbsent(final Object key, final Function function) {
        return Map$_CC.$default$computeIfAbsent(this, key, Function$VivifiedWrapper.convert(function));
    }

    @Override
    public Object computeIfPresent(final Object key, final BiFunction function) {
        return Map$_CC.$default$computeIfPresent(this, key, BiFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public boolean containsKey(final Object key) {
        // Keys that are not Integer never match: containsKey is false, and get and remove return
        // null.
        if (key instanceof Integer) {
            return super.containsKey((Integer)key);
        }
        return false;
    }

    @Override
    public void forEach(final BiConsumer consumer) {
        Map$_CC.$default$forEach(this, BiConsumer$VivifiedWrapper.convert(consumer));
    }

    @Override
    public Object get(final Object key) {
        if (key instanceof Integer) {
            // Only Integer keys are accepted, so a Long key with the same value is not found.
            final int id = ((Number)key).intValue();
            Object value = null;
            // A stored null counts as missing. A key mapped to null, or whose loader returns null,
            // is loaded again on every get.
            if (null == (value = super.get(id))) {
                value = ((Function1)loader).invoke(id);
                // get writes to the map. Calling it for a missing key while iterating over the map
                // can throw ConcurrentModificationException.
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
        return Map$_CC.$default$getOrDefault(this, (Integer)key, defaultValue);
    }

    @Override
    public Object merge(final Object key, final Object value, final BiFunction function) {
        return Map$_CC.$default$merge(this, key, value, BiFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public Object putIfAbsent(final Object key, final Object value) {
        return Map$_CC.$default$putIfAbsent(this, key, value);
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
        return Map$_CC.$default$replace(this, key, value);
    }

    @Override
    public void replaceAll(final BiFunction function) {
        Map$_CC.$default$replaceAll(this, BiFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public Object compute(final Object key, final j$.util.function.BiFunction function) {
        return Map$_CC.$default$compute(this, key, function);
    }

    @Override
    public Object computeIfAbsent(final Object key, final j$.util.function.Function function) {
        return Map$_CC.$default$computeIfAbsent(this, key, function);
    }

    @Override
    public Object computeIfPresent(final Object key, final j$.util.function.BiFunction function) {
        return Map$_CC.$default$computeIfPresent(this, key, function);
    }

    @Override
    public void forEach(final j$.util.function.BiConsumer consumer) {
        Map$_CC.$default$forEach(this, consumer);
    }

    @Override
    public Object merge(final Object key, final Object value, final j$.util.function.BiFunction function) {
        return Map$_CC.$default$merge(this, key, value, function);
    }

    @Override
    public boolean replace(final Object key, final Object oldValue, final Object newValue) {
        return Map$_CC.$default$replace(this, key, oldValue, newValue);
    }

    @Override
    public void replaceAll(final j$.util.function.BiFunction function) {
        Map$_CC.$default$replaceAll(this, function);
    }

    @Override
    public boolean remove(final Object key, final Object value) {
        if (!(key instanceof Integer)) {
            return false;
        }
        return Map$_CC.$default$remove(this, (Integer)key, value);
    }
}
