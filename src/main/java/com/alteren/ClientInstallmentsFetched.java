/*
 * An event carrying a non-null list of installments, compared by value. Two events are equal when
 * their lists are equal, and hashCode and toString are taken from the list.
 */
package com.alteren;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ClientInstallmentsFetched extends ClientEvent {

  public final ArrayList installments;

  public ClientInstallmentsFetched(ArrayList arrayList) {
    super();
    Intrinsics.checkNotNullParameter(arrayList, "installments");
    this.installments = arrayList;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ClientInstallmentsFetched)) {
      return false;
    }
    ClientInstallmentsFetched clientInstallmentsFetched = (ClientInstallmentsFetched) obj;
    // areEqual uses the list's equals, so for ArrayList the elements must match in the same order.
    if (!Intrinsics.areEqual(this.installments, clientInstallmentsFetched.installments)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return this.installments.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("ClientInstallmentsFetched(installments=");
    return sb.append(this.installments).append(')').toString();
  }
}
