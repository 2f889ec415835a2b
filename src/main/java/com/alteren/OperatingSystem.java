/*
 * Immutable value object for the operating-system part of a Crashlytics session report. It holds
 * platform, version, build version and a jailbreak flag. It supplies value-based equality and
 * hashing plus a readable toString.
 */
package com.alteren;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class OperatingSystem extends CrashlyticsReport.Session.OperatingSystem {
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public OperatingSystem(int platform, String version, String buildVersion, boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    @Override
    public final int getPlatform() {
        return platform;
    }

    @Override
    public final String getVersion() {
        return version;
    }

    @Override
    public final String getBuildVersion() {
        return buildVersion;
    }

    @Override
    public final boolean isJailbroken() {
        return jailbroken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // All four fields must match; version and buildVersion are dereferenced, so both are
        // expected to be non-null.
        if (obj instanceof CrashlyticsReport.Session.OperatingSystem) {
            OperatingSystem other = (OperatingSystem) obj;
            return this.platform == other.platform
                    && this.version.equals(other.version)
                    && this.buildVersion.equals(other.buildVersion)
                    && this.jailbroken == other.jailbroken;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XOR-ed in and the running value is multiplied by 1000003; the flag adds
        // 1231 or 1237, the values Boolean.hashCode uses. For example, platform 3 gives 3 ^
        // 1000003 = 1000000 before the first multiply.
        return (((((platform ^ 1000003) * 1000003) ^ version.hashCode()) * 1000003) ^ buildVersion.hashCode()) * 1000003
                ^ (jailbroken ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order as name=value pairs separated by ", " inside
        // OperatingSystem{...}.
        return "OperatingSystem{"
                + "platform=" + platform + ", "
                + "version=" + version + ", "
                + "buildVersion=" + buildVersion + ", "
                + "jailbroken=" + jailbroken
                + "}";
    }
}
