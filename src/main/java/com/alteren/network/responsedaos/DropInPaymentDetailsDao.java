package com.alteren.network.responsedaos;

import com.google.gson.annotations.SerializedName;
import com.alteren.NullChecks;

public final class DropInPaymentDetailsDao extends BaseDao {
    @SerializedName("data")
    private final DropInPaymentDetails data;

    public DropInPaymentDetailsDao(DropInPaymentDetails data) {
        // Gson may skip this constructor, so a parsed instance can still hold null data.
        NullChecks.checkParameter("data", data);
        this.data = data;
    }

    public final DropInPaymentDetails getData() {
        return this.data;
    }
}
