/*
 * Builds at class load an int array indexed by AttributeType ordinal, so a switch can branch on
 * the fixed labels 1 to 7 instead of on ordinals. Constants that are not listed keep 0.
 */
package com.alteren;

// Maps each AttributeType constant to its case label in switch statements.
public abstract class ResourceTypeMapping {
    /**
     * Sized to the number of constants; each try block keeps a constant missing at runtime from
     * failing class initialisation and leaves its slot at 0.
     */
    public static final int[] $SwitchMap$com$alteren$AttributeType = new int[AttributeType.values().length];

    static {
        try {
            $SwitchMap$com$alteren$AttributeType[AttributeType.COLOR_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alteren$AttributeType[AttributeType.COLOR_DRAWABLE_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alteren$AttributeType[AttributeType.INT_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alteren$AttributeType[AttributeType.FLOAT_TYPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alteren$AttributeType[AttributeType.STRING_TYPE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alteren$AttributeType[AttributeType.BOOLEAN_TYPE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alteren$AttributeType[AttributeType.DIMENSION_TYPE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
