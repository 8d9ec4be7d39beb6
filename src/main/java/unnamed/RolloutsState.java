/*
 * Value object wrapping a set of rollout assignments. Equality, hash code and string form all
 * derive from that set alone.
 */
package unnamed;

import java.util.HashSet;

public final class RolloutsState {
    public final HashSet rolloutAssignments;
    
    public RolloutsState(HashSet rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }
    
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            // A null or foreign-typed argument fails the instanceof test and compares unequal.
            if (other instanceof RolloutsState) {
                RolloutsState othState = (RolloutsState) other;
                return rolloutAssignments.equals(othState.rolloutAssignments);
            } else {
                return false;
            }
        }
    }
    
    @Override
    public int hashCode() {
        // Because the XOR constant is fixed, equal sets always give equal hashes.
        return rolloutAssignments.hashCode() ^ 1000003;
    }
    
    @Override
    public String toString() {
        return "RolloutsState{rolloutAssignments=" + rolloutAssignments + "}";
    }
}
