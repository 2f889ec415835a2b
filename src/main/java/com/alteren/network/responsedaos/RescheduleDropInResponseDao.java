/*
 * Wraps a response whose "data" key holds a list of DropInRescheduleOption entries, returned
 * through getData().
 */
package com.alteren.network.responsedaos;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RescheduleDropInResponseDao extends BaseDao {
    @SerializedName("data")
    private final ArrayList<DropInRescheduleOption> data;

    /**
     * Throws NullPointerException for a null list when called directly; the field is final, so the
     * reference never changes afterwards.
     */
    public RescheduleDropInResponseDao(ArrayList<DropInRescheduleOption> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final ArrayList<DropInRescheduleOption> getData() {
        return this.data;
    }
}
