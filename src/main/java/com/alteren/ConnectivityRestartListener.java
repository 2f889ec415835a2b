package com.alteren;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class ConnectivityRestartListener implements ConnectivityCallback {
    public final ImageRequestManager manager;
    public final RequestRegistry registry;

    public ConnectivityRestartListener(ImageRequestManager manager, RequestRegistry registry) {
        this.manager = manager;
        this.registry = registry;
    }

    @Override // com.alteren.ConnectivityCallback
    public final void setPaused(boolean enabled) {
        // Only true restarts requests; false does nothing.
        if (enabled) {
            synchronized (this.manager) {
                RequestRegistry requestRegistry = this.registry;
                // Iterates a snapshot, so clear, begin and pending adds cannot disturb the loop.
                for (ImageRequest request : (ArrayList<ImageRequest>) CollectionSnapshots.snapshot((Set) requestRegistry.requests)) {
                    if (!request.isComplete() && !request.isCleared()) {
                        request.clear();
                        // While the registry is paused, requests are parked in pendingRequests
                        // instead of restarted.
                        if (requestRegistry.paused) {
                            ((HashSet) requestRegistry.pendingRequests).add(request);
                        } else {
                            request.begin();
                        }
                    }
                }
            }
        }
    }
}
