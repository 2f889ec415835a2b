/*
 * Immutable value pairing an organization id with a list of files, with equality, hashing and text
 * all built from both fields.
 */
package com.alteren;

import java.util.List;

public final class FilesPayload extends Payload {
    public final List files;
    public final String orgId;

    public FilesPayload(final String orgId, final List files) {
        this.files = files;
        this.orgId = orgId;
    }

    /**
     * Equal only when the other object is a FilesPayload with equal lists and with orgIds that are
     * both null or equal by equals.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FilesPayload)) {
            return false;
        }
        final FilesPayload payload = (FilesPayload) obj;
        if (!(this.files.equals(payload.files))) {
            return false;
        }
        String str = this.orgId;
        if (str == null) {
            if (payload.orgId == null) {
                return true;
            }
        } else if (str.equals(payload.orgId)) {
            return true;
        }
        return false;
    }

    /**
     * Mixes the two hashes so equal payloads hash alike: a null orgId counts as 0, and since *
     * binds before ^ the result is orgHash ^ ((filesHash ^ 1000003) * 1000003).
     */
    @Override
    public int hashCode() {
        int filesHash = this.files.hashCode();
        String org = this.orgId;
        int orgHash;
        if (org == null) {
            orgHash = 0;
        } else {
            orgHash = org.hashCode();
        }

        return orgHash ^ (filesHash ^ 1000003) * 1000003;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FilesPayload{files=");
        builder.append(this.files);
        builder.append(", orgId=");
        return DataClassHelper.appendAndClose(builder, this.orgId, "}");
    }
}
