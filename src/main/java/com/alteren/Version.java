/*
 * Version value with major, minor and patch numbers plus an optional pre-release label. Ordering
 * compares a lazily computed BigInteger held by each instance. Equality and hashing use only the
 * three numbers. DEFAULT is 0.1.0.
 */
package com.alteren;

import java.math.BigInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Version implements Comparable {
    public static final Version DEFAULT;
    public final int major;
    public final int minor;
    public final String preRelease;
    /**
     * Computed on first use in compareTo and then cached by the Lazy; both sides of a comparison
     * compute their own.
     */
    public final Lazy numericValue;
    public final int patch;

    static {
        new Version(0, 0, 0, "");
        DEFAULT = new Version(0, 1, 0, "");
        new Version(1, 0, 0, "");
    }

    public Version(int major, int minor, int patch, String prereleaseVersion) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = prereleaseVersion;
        LazyInitializer function0 = new LazyInitializer(26, this);
        this.numericValue = LazyKt.lazy(function0);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Version other = (Version) obj;
        // A null argument is rejected here before any value is computed, while a non-Version
        // argument has already thrown ClassCastException on the cast.
        Intrinsics.checkNotNullParameter(other, "other");
        Object value = this.numericValue.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-bigInteger>(...)");
        BigInteger integer = (BigInteger) value;
        Object value2 = other.numericValue.getValue();
        Intrinsics.checkNotNullExpressionValue(value2, "<get-bigInteger>(...)");
        return integer.compareTo((BigInteger) value2);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (!(other instanceof Version)) {
            return false;
        }
        Version version = (Version) other;
        // The pre-release label is ignored, so 1.0.0-beta equals 1.0.0.
        return version.major == this.major
                && version.minor == this.minor
                && version.patch == this.patch;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: 1.2.3 gives (1 + 527) * 31 = 16368, plus 2 is 16370, times 31 is 507470, plus 3
        // is 507473.
        return (((this.major + 527) * 31) + this.minor) * 31 + this.patch;
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.preRelease;
        // A blank label is left out: 1.2.3 with "beta" prints "1.2.3-beta", and with "" or spaces
        // it prints "1.2.3".
        String str2 = !StringsKt.isBlank(str) ? Intrinsics.stringPlus("-", str) : "";
        return new StringBuilder().append(this.major).append('.').append(this.minor).append('.').append(this.patch).append(str2).toString();
    }
}
