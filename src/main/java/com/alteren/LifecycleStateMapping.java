package com.alteren;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleStateMapping {
    /**
     * Maps Lifecycle.State ordinals to case numbers 1 to 4; other entries stay 0. Each store is guarded so a
     * missing constant is skipped.
     */
    public static final int[] $SwitchMap$com$alteren$AD = new int[Lifecycle.State.values().length];

    static {
        try {
            $SwitchMap$com$alteren$AD[Lifecycle.State.RESUMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alteren$AD[Lifecycle.State.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alteren$AD[Lifecycle.State.CREATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alteren$AD[Lifecycle.State.INITIALIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
