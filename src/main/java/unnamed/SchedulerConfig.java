/*
 * Value object pairing a clock with a priority-keyed map of config values, with equality, hashing
 * and text built from both.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SchedulerConfig extends SchedulerConfigBase {
   public final Clock clock;
   public final HashMap values;

   public SchedulerConfig(Clock clock, HashMap values) {
      this.clock = clock;
      this.values = values;
   }

   @Override
   public final Clock getClock() {
      return this.clock;
   }

   @Override
   public final Map<Priority, SchedulerConfigBase.ConfigValue> getValues() {
      return this.values;
   }

   @Override
   public final boolean equals(Object o) {
      boolean result;
      if (o == this) {
         result = true;
      } else {
         // Equality accepts any SchedulerConfigBase, not only this class, and compares through its
         // getters, so another subclass with an equal clock and equal values counts as equal.
         if (o instanceof SchedulerConfigBase) {
            SchedulerConfigBase other = (SchedulerConfigBase)o;
            if (this.clock.equals(other.getClock()) && this.values.equals(other.getValues())) {
               result = true;
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Multiplication binds before XOR: the clock hash is XORed with 1000003, multiplied by
      // 1000003 with int overflow wrapping, then XORed with the map hash.
      return (this.clock.hashCode() ^ 1000003) * 1000003 ^ this.values.hashCode();
   }

   @Override
   public final String toString() {
      String clockText = String.valueOf(this.clock);
      return "SchedulerConfig{clock=" + clockText + ", values=" + String.valueOf(this.values) + "}";
   }
}
