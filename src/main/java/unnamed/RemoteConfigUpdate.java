/*
 * Value object for a set of updated config keys: equality and hash code follow the set's contents,
 * and toString prints the set as updatedKeys.
 */
package unnamed;

import java.util.HashSet;

public final class RemoteConfigUpdate {
   public final HashSet a;

   public RemoteConfigUpdate(HashSet a) {
      this.a = a;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (o instanceof RemoteConfigUpdate) {
         RemoteConfigUpdate other = (RemoteConfigUpdate) o;
         return a.equals(other.a);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // The hash depends only on the set, so it agrees with equals for any two updates with equal
      // key sets.
      return a.hashCode() ^ 1000003;
   }

   @Override
   public final String toString() {
      return "ConfigUpdate{updatedKeys=" + a + "}";
   }
}
