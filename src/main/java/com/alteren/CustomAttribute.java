/*
 * Immutable Crashlytics custom attribute holding a key and a value, with value-based equals and
 * hashCode and a readable toString.
 */
package com.alteren;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class CustomAttribute extends CrashlyticsReport.CustomAttribute {
    
    public final String key;
    public final String value;
    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final String getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        // Both key and value must be non-null, because equals and hashCode call methods on them
        // directly.
        return o == this || (o instanceof CrashlyticsReport.CustomAttribute && key.equals(((CustomAttribute) o).key) && value.equals(((CustomAttribute) o).value));
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes with the constant 1000003, so attributes with equal keys and
        // values always hash alike.
        return ((key.hashCode() ^ 1000003) * 1000003) ^ value.hashCode();
    }

    @Override
    public final String toString() {
        return DataClassHelper.appendField(new StringBuilder("CustomAttribute{key=").append(key).append(", value="), value, "}");
    }
}
