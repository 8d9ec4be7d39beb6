/*
 * Singleton ordering that sorts Comparable values in descending natural order. Reversing it
 * returns NaturalOrdering.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseNaturalOrdering2 extends OrderingBase implements Serializable {

    public static final ReverseNaturalOrdering2 INSTANCE = new ReverseNaturalOrdering2();

    @Override
    public final OrderingBase reverse2() {
        return NaturalOrdering.INSTANCE;
    }

    @Override
    public final int compare(Object left, Object right) {
        Comparable l = (Comparable) left;
        Comparable r = (Comparable) right;
        // A null left value throws NullPointerException here, even when right is also null.
        l.getClass();
        if (l == r) {
            return 0;
        }
        // Swapped operands reverse the order: compare(1, 2) calls 2.compareTo(1), which is
        // positive.
        return r.compareTo(l);
    }

    @Override
    public final String toString() {
        return "Ordering.natural().reverse()";
    }
}
