package com.alteren;

import java.io.IOException;
import java.util.HashMap;

public final class TimeWindowEncoder implements ExtendedFeature {
    /**
     * One shared stateless instance, because encoding keeps no per-call state.
     */
    public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();
    public static final FieldKey START_MS_DESCRIPTOR;
    public static final FieldKey END_MS_DESCRIPTOR;

    static {
        // Field tags 1 and 2 define the wire format. Changing them breaks reading data already
        // encoded.
        ProtoTagBuilder startTag = ProtoTagBuilder.create();
        startTag.tag = 1;
        HashMap startProperties = DataClassHelper.propertyMap(ProtoTag.class, startTag.build());
        START_MS_DESCRIPTOR = new FieldKey("startMs", DataClassHelper.unmodifiable(startProperties));
        ProtoTagBuilder endTag = ProtoTagBuilder.create();
        endTag.tag = 2;
        HashMap endProperties = DataClassHelper.propertyMap(ProtoTag.class, endTag.build());
        END_MS_DESCRIPTOR = new FieldKey("endMs", DataClassHelper.unmodifiable(endProperties));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // value must be a TimeWindow and output a ProtoWriter, or the casts throw
        // ClassCastException.
        TimeWindow window = (TimeWindow) value;
        ProtoWriter writer = (ProtoWriter) output;
        long startMs = window.startMs;
        // Written in tag order, startMs before endMs.
        writer.writeLong(START_MS_DESCRIPTOR, startMs);
        writer.writeLong(END_MS_DESCRIPTOR, window.endMs);
    }
}
