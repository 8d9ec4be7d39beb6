/*
 * Wraps plain comparators: of returns an existing ComparatorCompat unchanged and wraps any other
 * comparator, while narrow puts this one inside a ReverseComparator.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparatorCompat<T> implements Comparator<T> {
    public static <T> ComparatorCompat<T> of(Comparator<T> comparator) {
        return comparator instanceof ComparatorCompat ? (ComparatorCompat) comparator : new WrappedComparator(comparator);
    }

    public <S extends T> ComparatorCompat<S> narrow() {
        return new ReverseComparator(this);
    }
}
