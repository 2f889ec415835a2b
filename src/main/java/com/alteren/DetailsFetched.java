/*
 * State for fetched class event details, carrying one non-null details object; the constructor
 * throws on null. Two instances are equal when their details objects are equal, and the hash is
 * that object's hash, so equality follows the details type's own equals and hashCode.
 */
package com.alteren;

import com.alteren.network.responsedaos.ClassEventDetailsDao;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsFetched extends ClassEventDetailsState {
    public final ClassEventDetailsDao classEventDetailsDao;

    public DetailsFetched(ClassEventDetailsDao classEventDetailsDao) {
        super();
        Intrinsics.checkNotNullParameter(classEventDetailsDao, "classEventDetailsDao");
        this.classEventDetailsDao = classEventDetailsDao;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailsFetched)) {
            return false;
        }
        DetailsFetched detailsFetched = (DetailsFetched) obj;
        return Intrinsics.areEqual(this.classEventDetailsDao, detailsFetched.classEventDetailsDao);
    }

    public final int hashCode() {
        return this.classEventDetailsDao.hashCode();
    }

    public final String toString() {
        return "DetailsFetched(classEventDetailsDao=" + this.classEventDetailsDao + ")";
    }
}
