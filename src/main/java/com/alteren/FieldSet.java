/*
 * Serialises protocol-buffer style field values to a coded output, and holds a set of fields in a
 * SortedFieldMap. writeField writes a tag and then the value in the encoding its field type needs.
 * Groups are instead framed by start and end tags. makeImmutable freezes both the set and its map,
 * and equality and hashing depend only on the map.
 */
package com.alteren;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSet {
    public static final int EMPTY_SIZE;
    public boolean isImmutable;
    /**
     * Holds the fields. Its immutable flag and overflow maps are updated directly by
     * makeImmutable.
     */
    public final SortedFieldMap fields;

    static {
        EMPTY_SIZE = 0;
        new FieldSet(0);
    }

    public static void writeField(CodedOutput output, ProtoFieldType fieldType, int number, Object value) throws IOException {
        // A group is framed by a start-group tag (wire type 3) and an end-group tag (wire type 4)
        // with the same field number, and it has no length prefix.
        if (fieldType == ProtoFieldType.GROUP) {
            androidx.datastore.preferences.protobuf.a message = (androidx.datastore.preferences.protobuf.a) value;
            output.writeTag(number, 3);
            message.c(output);
            output.writeTag(number, 4);
            return;
        }
        // Every other type gets one tag, carrying the wire type its field type reports, before the
        // value.
        output.writeTag(number, fieldType.getWireType());
        switch (fieldType) {
            case DOUBLE:
                // Doubles and floats are written as their raw IEEE bits in fixed width, so NaN bit
                // patterns are kept as they are.
                output.writeFixed64(Double.doubleToRawLongBits(((Double) value).doubleValue()));
                return;
            case FLOAT:
                output.writeFixed32(Float.floatToRawIntBits(((Float) value).floatValue()));
                return;
            case INT64:
                // INT64 and UINT64 use the same unsigned varint form. A negative long therefore
                // takes the full ten bytes.
                output.writeUInt64(((Long) value).longValue());
                return;
            case UINT64:
                output.writeUInt64(((Long) value).longValue());
                return;
            case INT32:
                output.writeInt32(((Integer) value).intValue());
                return;
            case FIXED64:
                output.writeFixed64(((Long) value).longValue());
                return;
            case FIXED32:
                output.writeFixed32(((Integer) value).intValue());
                return;
            case BOOL:
                // A bool is written as a single byte: 1 for true and 0 for false.
                output.writeByte(((Boolean) value).booleanValue() ? (byte) 1 : (byte) 0);
                return;
            case GROUP:
                ((androidx.datastore.preferences.protobuf.a) value).c(output);
                return;
            case MESSAGE:
                androidx.datastore.preferences.protobuf.a message2 = (androidx.datastore.preferences.protobuf.a) value;
                output.getClass();
                // The value of a() is written as an unsigned varint before c(output) runs, so
                // these two calls must stay in this order.
                output.writeUInt32(message2.a());
                message2.c(output);
                return;
            case STRING:
                // STRING accepts either a ByteSequence, written as bytes, or a String. Any other
                // type fails the cast.
                if (value instanceof ByteSequence) {
                    output.writeBytes((ByteSequence) value);
                    return;
                } else {
                    output.writeString((String) value);
                    return;
                }
            case BYTES:
                if (value instanceof ByteSequence) {
                    output.writeBytes((ByteSequence) value);
                    return;
                }
                // A raw array gets an explicit length varint followed by its bytes. For example,
                // {1,2,3} is written as 3 and then 01 02 03.
                byte[] bytes = (byte[]) value;
                int length = bytes.length;
                output.writeUInt32(length);
                output.writeRawBytes(bytes, 0, length);
                return;
            case UINT32:
                output.writeUInt32(((Integer) value).intValue());
                return;
            case SFIXED32:
                output.writeFixed32(((Integer) value).intValue());
                return;
            case SFIXED64:
                output.writeFixed64(((Long) value).longValue());
                return;
            case SINT32:
                int intValue = ((Integer) value).intValue();
                // ZigZag encoding maps signed values to unsigned ones so that small magnitudes
                // stay short. For example, 0 becomes 0, -1 becomes 1, 1 becomes 2 and -2 becomes
                // 3.
                output.writeUInt32((intValue >> 31) ^ (intValue << 1));
                return;
            case SINT64:
                long longValue = ((Long) value).longValue();
                // The same zigzag mapping on 64 bits, with the arithmetic shift by 63 giving an
                // all-ones sign mask for negative values.
                output.writeUInt64((longValue >> 63) ^ (longValue << 1));
                return;
            case ENUM:
                // An enum is written as its int number, in int32 form.
                output.writeInt32(((Integer) value).intValue());
                return;
            default:
                return;
        }
    }

    public final void makeImmutable() {
        // Once the set is frozen, any later call returns at once.
        if (this.isImmutable) {
            return;
        }
        SortedFieldMap fieldMap = this.fields;
        if (!fieldMap.immutable) {
            if (fieldMap.entries.size() > 0) {
                fieldMap.getEntryAt(0).getKey().getClass();
                throw new ClassCastException();
            }
            Iterator it = fieldMap.overflowEntrySet().iterator();
            if (it.hasNext()) {
                ((Map.Entry) it.next()).getKey().getClass();
                throw new ClassCastException();
            }
        }
        // Empty overflow maps are replaced by the shared empty map, and the others are wrapped
        // read-only. The map's immutable flag is then set so this step runs only once.
        if (!fieldMap.immutable) {
            fieldMap.overflowEntries = fieldMap.overflowEntries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(fieldMap.overflowEntries);
            fieldMap.descendingOverflowEntries = fieldMap.descendingOverflowEntries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(fieldMap.descendingOverflowEntries);
            fieldMap.immutable = true;
        }
        this.isImmutable = true;
    }

    /**
     * Builds a new FieldSet whose isImmutable flag starts false, even when this set is frozen.
     */
    public final Object clone() {
        FieldSet fieldSet = new FieldSet();
        SortedFieldMap fieldMap = this.fields;
        if (fieldMap.entries.size() > 0) {
            Map.Entry entry = fieldMap.getEntryAt(0);
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            throw new ClassCastException();
        }
        Iterator it = fieldMap.overflowEntrySet().iterator();
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            throw new ClassCastException();
        }
        return fieldSet;
    }

    /**
     * A frozen set and a mutable set with equal field maps compare equal, because the frozen flag
     * is not part of equality.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {
            return false;
        }
        return this.fields.equals(((FieldSet) obj).fields);
    }

    public final int hashCode() {
        return this.fields.hashCode();
    }

    public FieldSet() {
        this.fields = new SortedFieldMap(16);
    }

    /**
     * The int argument is ignored. The map is created with 0 and the set is frozen straight away;
     * the second makeImmutable call returns at once because isImmutable is already true.
     */
    public FieldSet(int i) {
        this.fields = new SortedFieldMap(0);
        makeImmutable();
        makeImmutable();
    }
}
