/*
 * Holds the result of a successful registration: the client, the group and a flag for checking
 * future events afterwards. Equality, hash code and string form all cover the three fields, with
 * either object field allowed to be null.
 */
package com.alteren;

import kotlin.jvm.internal.Intrinsics;

import com.alteren.network.responsedaos.ClassEventDetailsDao;
import com.alteren.network.responsedaos.ClientsDao;

public final class RegisteredSuccess extends RegisterResult {
    public final boolean checkForFutureEventsAfter;
    public final ClientsDao.Client client;
    public final ClassEventDetailsDao.Group group;

    public RegisteredSuccess(boolean z, ClientsDao.Client client, ClassEventDetailsDao.Group group) {
        this.checkForFutureEventsAfter = z;
        this.client = client;
        this.group = group;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisteredSuccess)) {
            return false;
        }
        RegisteredSuccess registeredSuccess = (RegisteredSuccess) obj;
        // The class is final, so instanceof matches this exact type; client and group are compared
        // with null-safe equality.
        return this.checkForFutureEventsAfter == registeredSuccess.checkForFutureEventsAfter && Intrinsics.areEqual(this.client, registeredSuccess.client) && Intrinsics.areEqual(this.group, registeredSuccess.group);
    }

    @Override
    public final int hashCode() {
        // Uses Boolean.hashCode's constants, 1231 for true and 1237 for false, then folds in each
        // field with multiplier 31, counting null as 0; for example, true with both fields null
        // gives 1231*31 = 38161, then 38161*31 = 1182991.
        int i = (this.checkForFutureEventsAfter ? 1231 : 1237) * 31;
        ClientsDao.Client client = this.client;
        int hashCode = (i + (client == null ? 0 : client.hashCode())) * 31;
        ClassEventDetailsDao.Group group = this.group;
        return hashCode + (group != null ? group.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RegisteredSuccess(checkForFutureEventsAfter=" + this.checkForFutureEventsAfter + ", client=" + this.client + ", group=" + this.group + ")";
    }
}
