package com.alteren;

import java.io.Closeable;

public final class AttachedObserver implements HD, Closeable {
    public final String key;
    public final ZV entry;
    public boolean attached;

    public AttachedObserver(String str, ZV handle) {
        this.key = str;
        this.entry = handle;
    }

    /**
     * Attach may be called only once. A second call throws until ON_DESTROY clears the flag.
     */
    public final void attach(G2 registry, OD lifecycle) {
        pB.p("registry", registry);
        pB.p("lifecycle", lifecycle);
        if (attached) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }
        attached = true;
        lifecycle.a(this);
        ZV handle = this.entry;
        registry.f(this.key, handle.e);
    }

    @Override
    public final void c(MD md, zD event) {
        // Destroy clears the flag and removes this observer, so attach can run again.
        if (event == zD.ON_DESTROY) {
            this.attached = false;
            md.j().f(this);
        }
    }

    @Override
    public final void close() {
    }
}
