/*
 * MemoryAccessorBase built on sun.misc.Unsafe. Booleans and bytes go through UnsafeAccess byte
 * helpers chosen by the static IS_BIG_ENDIAN flag. Floats and doubles are stored as raw int and
 * long bits through the inherited getInt, getLong, putInt and putLong. Every method branches on
 * variant, and the two branches of each do the same work. Getters take the offset before the
 * object, while putters take the object, then the offset, then the value.
 */
package com.alteren;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessorBase {
    public final int variant;

    public UnsafeMemoryAccessor(Unsafe unsafe, int i) {
        super(unsafe);
        this.variant = i;
    }

    @Override // com.alteren.MemoryAccessorBase
    public final boolean getBoolean(long j, Object obj) {
        switch (this.variant) {
            case 0:
                return UnsafeAccess.IS_BIG_ENDIAN ? UnsafeAccess.getByteBigEndian(j, obj) != 0 : UnsafeAccess.getByteLittleEndian(j, obj) != 0;
            default:
                return UnsafeAccess.IS_BIG_ENDIAN ? UnsafeAccess.getByteBigEndian(j, obj) != 0 : UnsafeAccess.getByteLittleEndian(j, obj) != 0;
        }
    }

    @Override // com.alteren.MemoryAccessorBase
    public final byte getByte(long j, Object obj) {
        switch (this.variant) {
            case 0:
                return UnsafeAccess.IS_BIG_ENDIAN ? UnsafeAccess.getByteBigEndian(j, obj) : UnsafeAccess.getByteLittleEndian(j, obj);
            default:
                return UnsafeAccess.IS_BIG_ENDIAN ? UnsafeAccess.getByteBigEndian(j, obj) : UnsafeAccess.getByteLittleEndian(j, obj);
        }
    }

    @Override // com.alteren.MemoryAccessorBase
    public final double getDouble(long j, Object obj) {
        switch (this.variant) {
            case 0:
                return Double.longBitsToDouble(getLong(j, obj));
            default:
                return Double.longBitsToDouble(getLong(j, obj));
        }
    }

    @Override // com.alteren.MemoryAccessorBase
    public final float getFloat(long j, Object obj) {
        switch (this.variant) {
            case 0:
                return Float.intBitsToFloat(getInt(j, obj));
            default:
                return Float.intBitsToFloat(getInt(j, obj));
        }
    }

    @Override // com.alteren.MemoryAccessorBase
    public final void putBoolean(Object obj, long j, boolean z) {
        switch (this.variant) {
            case 0:
                if (UnsafeAccess.IS_BIG_ENDIAN) {
                    UnsafeAccess.putByteBigEndian(obj, j, z ? (byte) 1 : (byte) 0);
                    return;
                } else {
                    UnsafeAccess.putByteLittleEndian(obj, j, z ? (byte) 1 : (byte) 0);
                    return;
                }
            default:
                if (UnsafeAccess.IS_BIG_ENDIAN) {
                    UnsafeAccess.putByteBigEndian(obj, j, z ? (byte) 1 : (byte) 0);
                    return;
                } else {
                    UnsafeAccess.putByteLittleEndian(obj, j, z ? (byte) 1 : (byte) 0);
                    return;
                }
        }
    }

    @Override // com.alteren.MemoryAccessorBase
    public final void putByte(Object obj, long j, byte b) {
        switch (this.variant) {
            case 0:
                if (UnsafeAccess.IS_BIG_ENDIAN) {
                    UnsafeAccess.putByteBigEndian(obj, j, b);
                    return;
                } else {
                    UnsafeAccess.putByteLittleEndian(obj, j, b);
                    return;
                }
            default:
                if (UnsafeAccess.IS_BIG_ENDIAN) {
                    UnsafeAccess.putByteBigEndian(obj, j, b);
                    return;
                } else {
                    UnsafeAccess.putByteLittleEndian(obj, j, b);
                    return;
                }
        }
    }

    @Override // com.alteren.MemoryAccessorBase
    public final void putDouble(Object obj, long j, double d) {
        switch (this.variant) {
            case 0:
                putLong(obj, j, Double.doubleToLongBits(d));
                return;
            default:
                putLong(obj, j, Double.doubleToLongBits(d));
                return;
        }
    }

    @Override // com.alteren.MemoryAccessorBase
    public final void putFloat(Object obj, long j, float f) {
        switch (this.variant) {
            case 0:
                putInt(obj, j, Float.floatToIntBits(f));
                return;
            default:
                putInt(obj, j, Float.floatToIntBits(f));
                return;
        }
    }
}
