/*
 * Singleton ordering that compares two Comparable values with the left one's compareTo; a()
 * returns zki.a.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalComparableOrdering extends oki implements Serializable {
    public static final NaturalComparableOrdering a = new NaturalComparableOrdering();

    @Override
    public final oki a() {
        return zki.a;
    }

    @Override
    public final int compare(Object left, Object right) {
        Comparable comparable = (Comparable) left;
        Comparable comparable2 = (Comparable) right;
        // These calls throw NullPointerException when either side is null, before compareTo runs.
        comparable.getClass();
        comparable2.getClass();
        return comparable.compareTo(comparable2);
    }

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }
}
