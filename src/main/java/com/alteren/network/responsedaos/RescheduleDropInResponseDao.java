package com.alteren.network.responsedaos;

import com.google.gson.annotations.SerializedName;
import com.alteren.NullChecks;

import java.util.ArrayList;

public final class RescheduleDropInResponseDao extends BaseDao {
    @SerializedName("data")
    private final ArrayList<DropInRescheduleOption> data;

    public RescheduleDropInResponseDao(ArrayList<DropInRescheduleOption> data) {
        // Gson can build this class without calling the constructor, so a parsed instance may
        // still hold null data.
        NullChecks.checkParameter("data", data);
        this.data = data;
    }

    public final ArrayList<DropInRescheduleOption> getData() {
        return this.data;
    }
}
