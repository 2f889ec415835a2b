package com.alteren;

// Switch table for the start modes; entries missing at runtime are skipped.
public abstract class CoroutineStartMap {
    /**
     * Maps a start mode ordinal to case 1 to 4. Constants not listed map to 0.
     */
    public static final int[] $SwitchMap$com$alteren$CoroutineStartMode;

    static {
        // Sized from values(), so constants not listed here keep 0.
        int[] mapping = new int[CoroutineStartMode.values().length];
        try {
            mapping[CoroutineStartMode.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CoroutineStartMode.ATOMIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CoroutineStartMode.UNDISPATCHED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CoroutineStartMode.LAZY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alteren$CoroutineStartMode = mapping;
    }
}
