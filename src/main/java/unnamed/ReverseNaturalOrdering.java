/*
 * A shared comparator that orders Comparable values from largest to smallest.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseNaturalOrdering extends ComparatorCompat implements Serializable {
    public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

    @Override
    public final ComparatorCompat narrow() {
        return NaturalOrder.INSTANCE;
    }

    @Override
    public final int compare(Object left, Object right) {
        Comparable comparable = (Comparable) left;
        Comparable comparable2 = (Comparable) right;
        comparable.getClass();
        // Identical references compare as 0 without calling compareTo, and a null left throws
        // through getClass. For example, compare(1, 2) returns 2.compareTo(1), which is positive,
        // so 2 sorts first.
        return left == right ? 0 : comparable2.compareTo(comparable);
    }

    @Override
    public final String toString() {
        return "Ordering.natural().reverse()";
    }
}
