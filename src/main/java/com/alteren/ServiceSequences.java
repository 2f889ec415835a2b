package com.alteren;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceSequences {
    /**
     * The provider list is built once, when the class first loads.
     */
    public static final List metas;

    static {
        Iterator loadProviders;
        try {
            loadProviders = Arrays.asList(new DefaultServiceProvider[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable th) {
            // Any failure while creating the providers surfaces as a ServiceConfigurationError.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        NullCheck.checkNotNull("<this>", loadProviders);
        IterableWrapper wrapper = new IterableWrapper(1, loadProviders);
        metas = SequenceUtils.toList(new OnceSequence(wrapper));
    }
}
