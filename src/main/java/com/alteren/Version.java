package com.alteren;

import java.math.BigInteger;

public final class Version implements Comparable {
    public static final Version DEFAULT;
    public final int major;
    public final int minor;
    public final String preRelease;
    public final Z20 numericValue;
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
        // numericValue is computed lazily, on first use in compareTo.
        LazyInitializer function0 = new LazyInitializer(26, this);
        this.numericValue = new Z20(function0);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Version other = (Version) obj;
        Result.checkNotNull("other", other);
        Object value = this.numericValue.getValue();
        Result.checkNotNullValue("<get-bigInteger>(...)", value);
        BigInteger integer = (BigInteger) value;
        Object value2 = other.numericValue.getValue();
        Result.checkNotNullValue("<get-bigInteger>(...)", value2);
        return integer.compareTo((BigInteger) value2);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // preRelease is ignored, so versions with different suffixes are equal. hashCode uses the
        // same three fields, so the two stay consistent.
        if (!(other instanceof Version)) {
            return false;
        }
        Version version = (Version) other;
        // compareTo orders by numericValue instead, so ordering and equality can disagree.
        return version.major == this.major
                && version.minor == this.minor
                && version.patch == this.patch;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: 1.2.3 gives ((1+527)*31+2)*31+3 = 507473.
        return (((this.major + 527) * 31) + this.minor) * 31 + this.patch;
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.preRelease;
        String str2 = !l20.c0(str) ? Result.plus("-", str) : "";
        return DataClassHelper.appendAndBuild(new StringBuilder().append(this.major).append('.').append(this.minor).append('.'), this.patch, str2);
    }
}
