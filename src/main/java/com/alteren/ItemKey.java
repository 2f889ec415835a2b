/*
 * Key pairing an ItemDescriptor with an active flag; two keys are equal only when both match, and
 * item must not be null.
 */
package com.alteren;

public final class ItemKey {
    public final boolean active;
    public final ItemDescriptor item;

    public ItemKey(ItemDescriptor item, boolean active) {
        this.item = item;
        this.active = active;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ItemKey) && ((ItemKey) obj).item.equals(this.item) && ((ItemKey) obj).active == this.active;
    }

    @Override
    public final int hashCode() {
        // Mixes the item's hash with constant factors and then XORs in the flag's hash, so the
        // hash stays consistent with equals as long as ItemDescriptor's own hashCode is.
        return (this.item.hashCode() ^ 0xf4243) * 1000003 ^ Boolean.valueOf(this.active).hashCode();
    }
}
