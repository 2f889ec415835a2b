package com.alteren.network.responsedaos;

import com.google.gson.annotations.SerializedName;
import com.alteren.NullChecks;

import java.util.List;

public final class UpdateFreezeSuspendStatusDao extends BaseDao {
    @SerializedName("data")
    private final List<Integer> data;

    public UpdateFreezeSuspendStatusDao(List<Integer> data) {
        NullChecks.checkParameter("data", data);
        this.data = data;
    }

    public final List<Integer> getData() {
        return this.data;
    }
}
