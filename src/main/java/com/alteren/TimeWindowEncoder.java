/*
 * Firebase ObjectEncoder that writes a TimeWindow's start and end milliseconds as two protobuf
 * fields, shared through INSTANCE. The descriptors are built once in the static initializer, and
 * encode adds both fields to the given context in tag order.
 */
package com.alteren;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class TimeWindowEncoder implements ObjectEncoder {
    public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();
    /**
     * Named startMs with protobuf tag 1; END_MS_DESCRIPTOR uses endMs with tag 2.
     */
    public static final FieldDescriptor START_MS_DESCRIPTOR;
    public static final FieldDescriptor END_MS_DESCRIPTOR;

    static {
        // The tag set on the AtProtobuf builder is the field number the proto encoder writes, so
        // changing it changes the wire format.
        AtProtobuf startTag = AtProtobuf.builder();
        startTag.tag(1);
        START_MS_DESCRIPTOR = FieldDescriptor.builder("startMs").withProperty(startTag.build()).build();
        AtProtobuf endTag = AtProtobuf.builder();
        endTag.tag(2);
        END_MS_DESCRIPTOR = FieldDescriptor.builder("endMs").withProperty(endTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // value must be a TimeWindow and output an ObjectEncoderContext, or the casts throw
        // ClassCastException.
        TimeWindow window = (TimeWindow) value;
        ObjectEncoderContext writer = (ObjectEncoderContext) output;
        long startMs = window.getStartMs();
        writer.add(START_MS_DESCRIPTOR, startMs);
        writer.add(END_MS_DESCRIPTOR, window.getEndMs());
    }
}
