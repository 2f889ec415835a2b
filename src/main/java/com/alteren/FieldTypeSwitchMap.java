package com.alteren;

/**
 * Maps each Xa0 ordinal to a fixed case number from 1 to 17. Switches then stay correct if the Xa0
 * constants are reordered.
 */
public abstract class FieldTypeSwitchMap {
    /**
     * Sized by Xa0.values().length. Slots never assigned stay 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$alteren$Xa0 = new int[Xa0.values().length];

    static {
        // Each entry has its own try block. A constant missing at runtime only leaves its slot at
        // 0 instead of failing class initialization.
        try {
            $SwitchMap$com$alteren$Xa0[Xa0.BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alteren$Xa0[Xa0.BYTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alteren$Xa0[Xa0.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alteren$Xa0[Xa0.ENUM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alteren$Xa0[Xa0.FIXED32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alteren$Xa0[Xa0.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alteren$Xa0[Xa0.FLOAT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alteren$Xa0[Xa0.INT32.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alteren$Xa0[Xa0.INT64.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alteren$Xa0[Xa0.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alteren$Xa0[Xa0.SFIXED32.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alteren$Xa0[Xa0.SFIXED64.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alteren$Xa0[Xa0.SINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alteren$Xa0[Xa0.SINT64.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alteren$Xa0[Xa0.STRING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alteren$Xa0[Xa0.UINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alteren$Xa0[Xa0.UINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
    }
}
