/*
 * Gives a view model a registry of AutoCloseables that are closed together when the model is
 * closed. Keyed entries replace and close older ones under the same key. Once the registry is
 * marked cleared, newly added resources are closed at once instead of being stored. close() closes
 * keyed and then unkeyed resources under the registry lock, and it ends by calling onCleared.
 */
package com.alteren;

import java.util.Collection;
import java.util.Iterator;

public abstract class CloseableViewModel {
    public final CloseableRegistry registry = new CloseableRegistry();

    public void onCleared() {
    }

    public final void addCloseable(String key, AutoCloseable closeable) {
        CloseableRegistry registry = this.registry;
        if (registry != null) {
            // After close() has run, a late addition is closed right away, so nothing outlives the
            // cleared model.
            if (registry.cleared) {
                CloseableRegistry.close(closeable);
                return;
            }
            AutoCloseable previous;
            synchronized (registry.lock) {
                previous = (AutoCloseable) registry.keyedCloseables.put(key, closeable);
            }
            // The replaced value is closed after the lock is released, so its close work does not
            // block other registry callers.
            CloseableRegistry.close(previous);
        }
    }

    public final void close() {
        CloseableRegistry registry = this.registry;
        if (registry != null && !registry.cleared) {
            registry.cleared = true;
            synchronized (registry.lock) {
                for (AutoCloseable closeable : (Collection<AutoCloseable>) registry.keyedCloseables.values()) {
                    CloseableRegistry.close(closeable);
                }
                Iterator it = registry.closeables.iterator();
                while (it.hasNext()) {
                    CloseableRegistry.close((AutoCloseable) it.next());
                }
                // Only the unkeyed list is emptied; keyed entries stay in the map, so getCloseable
                // can still return them after they were closed.
                registry.closeables.clear();
            }
        }
        // Runs on every call, including repeat calls made after the registry was already cleared.
        onCleared();
    }

    public final AutoCloseable getCloseable(String key) {
        CloseableRegistry registry = this.registry;
        AutoCloseable autoCloseable;
        if (registry != null) {
            synchronized (registry.lock) {
                autoCloseable = (AutoCloseable) registry.keyedCloseables.get(key);
            }
        } else {
            autoCloseable = null;
        }
        return autoCloseable;
    }
}
