package com.alteren;

public abstract class LifecycleStateMapping {
    /**
     * Maps AD ordinals to case numbers 1 to 4; other entries stay 0. Each store is guarded so a
     * missing constant is skipped.
     */
    public static final int[] $SwitchMap$com$alteren$AD = new int[AD.values().length];

    static {
        try {
            $SwitchMap$com$alteren$AD[AD.RESUMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alteren$AD[AD.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alteren$AD[AD.CREATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alteren$AD[AD.INITIALIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
