/*
 * Singleton comparator in natural order: both arguments are cast to Comparable, a null one fails
 * with a NullPointerException, and the result is the first's compareTo on the second. reverse
 * hands back DescendingOrder.INSTANCE rather than building a new comparator.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering2 extends ComparatorCompat implements Serializable {
    public static final NaturalOrdering2 INSTANCE = new NaturalOrdering2();

    @Override // unnamed.ComparatorCompat
    public final ComparatorCompat reverse() {
        return DescendingOrder.INSTANCE;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Comparable first = (Comparable) obj;
        Comparable second = (Comparable) obj2;
        first.getClass();
        second.getClass();
        return first.compareTo(second);
    }

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }
}
