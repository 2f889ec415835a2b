/*
 * Dagger-style provider that decides on each get what to build from two numbers: id says what kind
 * of component the delegate is, and index selects the dependency. Id 0 and every id other than 1
 * share the same six recipes and differ only in reading nested dependencies from an AppComponent's
 * providers or a ScopedComponent's fields. Id 1 instead returns holder objects wrapping this
 * provider. An unknown index throws AssertionError carrying the index.
 */
package com.alteren;

import dagger.internal.Provider;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchingProvider implements Provider {

    public final Object delegate;
    public final int index;
    public final int id;

    /**
     * The delegate's type must match id: an AppComponent for 0 and a ScopedComponent for any id
     * other than 0 and 1, or the cast in get fails.
     */
    public SwitchingProvider(Object delegate, int index, int id) {
        this.id = id;

        this.delegate = delegate;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 0:
                switch (this.index) {
                    case 0: {
                        // Index 0 returns the RxJava IO scheduler, with a null check on the
                        // result.
                        Object io = Schedulers.io();
                        Intrinsics.checkNotNullExpressionValue(io, "io(...)");
                        return io;
                    }
                    case 1: {
                        Object scheduler = AndroidSchedulers.mainThread();
                        if (scheduler == null) {
                            throw new NullPointerException("scheduler == null");
                        }
                        return scheduler;
                    }
                    // Each call builds a new FcmTokenUploader around the ApiEndpoint obtained from
                    // the component's providerForId3.
                    case 2: {
                        ApiEndpoint retrofitBuilder = (ApiEndpoint) ((Provider) ((AppComponent) this.delegate).providerForId3).get();
                        Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
                        return new FcmTokenUploader(retrofitBuilder);
                    }
                    case 3: {
                        // Index 3 builds a new ApiEndpoint from the scheduler supplied by
                        // providerForId0; for example, id 0 with index 4 gets an ApiEndpoint from
                        // providerForId3 and returns a new ApiClient around it.
                        Scheduler scheduler = (Scheduler) ((Provider) ((AppComponent) this.delegate).providerForId0).get();
                        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
                        return new ApiEndpoint(scheduler);
                    }
                    case 4: {
                        ApiEndpoint retrofitBuilder = (ApiEndpoint) ((Provider) ((AppComponent) this.delegate).providerForId3).get();
                        Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
                        return new ApiClient(retrofitBuilder);
                    }
                    case 5:
                        return new SimpleDependency();
                }
                throw new AssertionError(this.index);



            case 1:
                switch (this.index) {
                    case 0:
                        // Each holder is given this provider itself rather than a dependency it
                        // has built.
                        return new ProviderHolder2(this);
                    case 1:
                        return new ProviderHolder(this);
                }
                throw new AssertionError(this.index);



            default:
                switch (this.index) {
                    case 0: {
                        Object io = Schedulers.io();
                        Intrinsics.checkNotNullExpressionValue(io, "io(...)");
                        return io;
                    }
                    case 1: {
                        Object scheduler = AndroidSchedulers.mainThread();
                        if (scheduler == null) {
                            throw new NullPointerException("scheduler == null");
                        }
                        return scheduler;
                    }
                    case 2: {
                        // Same recipes as id 0, but nested dependencies come from the
                        // ScopedComponent's retrofitBuilderProvider and schedulerProvider fields.
                        ApiEndpoint retrofitBuilder = (ApiEndpoint) ((ScopedComponent) this.delegate).retrofitBuilderProvider.get();
                        Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
                        return new FcmTokenUploader(retrofitBuilder);
                    }
                    case 3: {
                        Scheduler scheduler = (Scheduler) ((ScopedComponent) this.delegate).schedulerProvider.get();
                        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
                        return new ApiEndpoint(scheduler);
                    }
                    case 4: {
                        ApiEndpoint retrofitBuilder = (ApiEndpoint) ((ScopedComponent) this.delegate).retrofitBuilderProvider.get();
                        Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
                        return new ApiClient(retrofitBuilder);
                    }
                    case 5:
                        return new SimpleDependency();
                }
                throw new AssertionError(this.index);
        }
    }
}
