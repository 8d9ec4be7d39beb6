/*
 * A Serializable ordering that delegates comparing, equality, hashing and toString to a wrapped
 * comparator. Two wrappers are equal when their comparators are equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class SerializableComparator extends OrderingBase implements Serializable {
    public final Comparator comparator;

    public SerializableComparator(Comparator comparator) {
        // getClass rejects a null comparator with a NullPointerException at construction, instead
        // of on the first compare.
        comparator.getClass();
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return this.comparator.compare(obj, obj2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SerializableComparator) {
            return this.comparator.equals(((SerializableComparator) obj).comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
