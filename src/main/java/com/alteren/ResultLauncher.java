package com.alteren;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * What ResultRegistry.register hands back: the registry, the key and the contract it was
 * registered with.
 */
public final class ResultLauncher {
    public final ResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;

    public ResultLauncher(ResultRegistry registry, String key, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }
}
