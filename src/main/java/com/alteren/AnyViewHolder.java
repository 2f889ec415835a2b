/*
 * Generic RecyclerView holder that keeps the item view plus an arbitrary payload in the mutable
 * data field, which any caller may reassign.
 */
package com.alteren;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AnyViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public Object data;

    public final View binding;

    public AnyViewHolder(@NotNull View binding) {

        super(binding);

        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Equality and hash depend on the binding view alone, so two holders over the same view are
     * equal even when their data differs.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AnyViewHolder)) {
            return false;
        } else {
            AnyViewHolder that = (AnyViewHolder)other;
            return Intrinsics.areEqual(this.binding, that.binding);
        }
    }

    public int hashCode() {
        return this.binding.hashCode();
    }

    @NotNull
    public String toString() {
        return "AnyHolder(binding=" + this.binding + ')';
    }
}
