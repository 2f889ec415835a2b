/*
 * Immutable value that pairs a Joda DateTime with a sales amount and is compared and hashed by
 * both fields.
 */
package com.alteren;

import org.joda.time.DateTime;

public final class ChartDateSalesEntry {
  public final DateTime dateTime;

  public final double amount;

  public ChartDateSalesEntry(DateTime dateTime, double amount) {
    this.dateTime = dateTime;
    this.amount = amount;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ChartDateSalesEntry)) return false;
    ChartDateSalesEntry chartDateSalesEntry = (ChartDateSalesEntry) other;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dateTime, chartDateSalesEntry.dateTime)) return false;
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
    // Double.hashCode below.
    return Double.compare(this.amount, chartDateSalesEntry.amount) == 0;
  }

  @Override
  public final int hashCode() {
    // Combines the two field hashes with the usual multiplier of 31.
    int result = dateTime.hashCode();
    result = 31 * result + Double.hashCode(amount);
    return result;
  }

  @Override
  public final String toString() {
    return "ChartDateSalesEntry(dateTime=" + dateTime + ", amount=" + amount + ")";
  }
}
