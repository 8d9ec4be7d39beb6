/*
 * Holds a list of rollout assignments, which a() returns. It compares equal to any xe4.e.d.f whose
 * a() gives an equal list, so equality holds across implementations of that type.
 */
package unnamed;

import java.util.List;

public final class RolloutsState2 extends xe4.e.d.f {
   public final List<xe4.e.d.e_2> rolloutAssignments;

   public RolloutsState2(List rolloutAssignments) {
      this.rolloutAssignments = rolloutAssignments;
   }

   @Override
   public final List<xe4.e.d.e_2> a() {
      return rolloutAssignments;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (o instanceof xe4.e.d.f) {
         xe4.e.d.f other = (xe4.e.d.f) o;
         return rolloutAssignments.equals(other.a());
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // The hash depends only on the list, so it agrees with equals.
      return rolloutAssignments.hashCode() ^ 1000003;
   }

   @Override
   public final String toString() {
      // Prints the list between the RolloutsState prefix and the closing brace.
      return ListJoiner.join(new StringBuilder("RolloutsState{rolloutAssignments="), rolloutAssignments, "}");
   }

   // Not meant to be called; always throws
   public RolloutsState2() {
      throw null;
   }
}
