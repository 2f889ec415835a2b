/*
 * Wraps a response whose "data" object becomes one DropInPaymentDetails, read through getData().
 */
package com.alteren.network.responsedaos;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DropInPaymentDetailsDao extends BaseDao {
    @SerializedName("data")
    private final DropInPaymentDetails data;

    /**
     * Throws NullPointerException for null when called directly; the final field is set once and
     * never reassigned.
     */
    public DropInPaymentDetailsDao(DropInPaymentDetails data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final DropInPaymentDetails getData() {
        return this.data;
    }
}
