/*
 * Wraps a response whose "data" key holds a list of integers, which getData returns unchanged.
 */
package com.alteren.network.responsedaos;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UpdateFreezeSuspendStatusDao extends BaseDao {
    @SerializedName("data")
    private final List<Integer> data;

    /**
     * Rejects a null list with NullPointerException when this constructor is called directly.
     */
    public UpdateFreezeSuspendStatusDao(List<Integer> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final List<Integer> getData() {
        return this.data;
    }
}
