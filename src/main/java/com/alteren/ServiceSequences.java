/*
 * Builds a list holding a single AndroidDispatcherFactory once, at class initialization. The
 * one-element iterator is wrapped as a sequence, limited to one pass and collected into the list.
 * Any Throwable thrown while creating the factory is rethrown as ServiceConfigurationError, which
 * fails class initialization.
 */
package com.alteren;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.android.AndroidDispatcherFactory;

public abstract class ServiceSequences {
    public static final List metas;

    static {
        Iterator loadProviders;
        try {
            loadProviders = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        Intrinsics.checkNotNullParameter(loadProviders, "<this>");
        IterableWrapper wrapper = new IterableWrapper(1, loadProviders);
        metas = SequencesKt.toList(SequencesKt.constrainOnce(wrapper));
    }
}
