/*
 * Per-priority backoff calculator: values maps each Priority to its base and maximum delay, and
 * computeBackoff combines them with the clock's current time.
 */
package com.alteren;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.HashMap;

public final class SchedulerConfig {
   public final Clock clock;
   public final HashMap values;

   public SchedulerConfig(Clock clock, HashMap values) {
      this.clock = clock;
      this.values = values;
   }

   // Delay grows by a factor of 3 per attempt, is never shorter than the time left until
   // earliestTime and never longer than the key's maximum.
   public final long computeBackoff(Priority key, long earliestTime, int attempt) {
      long remaining = earliestTime - this.clock.getTime();
      BackoffValues config = (BackoffValues)this.values.get(key);
      long base = config.base;
      int exponent = attempt - 1;
      long logBase;
      // A base of 1 or less uses 2 inside the logarithm only; the multiplier still uses the real
      // base.
      if (base > 1L) {
         logBase = base;
      } else {
         logBase = 2L;
      }

      // For attempt 1 the log argument is 0, so the ratio is -0.0, factor is 1 and delay = base.
      // With base 1000 and attempt 2, factor = log(10000)/log(1000) ≈ 1.33 and delay ≈ 3 × 1000 ×
      // 1.33 ≈ 4000.
      double factor = Math.max(1.0D, Math.log(1.0E4D) / Math.log((double)(logBase * exponent)));
      long delay = (long)(Math.pow(3.0D, (double)exponent) * (double)base * factor);
      return Math.min(Math.max(delay, remaining), config.max);
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (obj instanceof SchedulerConfig) {
         SchedulerConfig other = (SchedulerConfig)obj;
         return this.clock.equals(other.clock) && this.values.equals(other.values);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return (this.clock.hashCode() ^ 1000003) * 1000003 ^ this.values.hashCode();
   }

   public String toString() {
      return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
   }
}
