/*
 * Wraps a forward comparator and swaps its arguments, deriving equality, hashing and the string
 * form from the wrapped comparator.
 */
package unnamed;

import java.io.Serializable;

/**
 * A comparator that inverts the comparison result of a given comparator.
 */
public final class ReverseComparator<T> extends ComparatorCompat<T> implements Serializable {
    public final ComparatorCompat<? super T> comparator;

    public ReverseComparator(ComparatorCompat<? super T> forwardOrder) {
        this.comparator = forwardOrder;
    }

    // Reversing a reversed comparator yields the original one.
    @Override public <S extends T> ComparatorCompat<S> narrow() {
        @SuppressWarnings("unchecked")
        ComparatorCompat<S> result = (ComparatorCompat<S>) this.comparator;
        return result;
    }

    @Override
    public int compare(T left, T right) {
        // Swapping operands rather than negating the result avoids overflow if the forward
        // comparator returns Integer.MIN_VALUE.
        return comparator.compare(right, left);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ReverseComparator<?>) {
            ReverseComparator<?> that = (ReverseComparator<?>) object;
            // Two reversals are equal when their wrapped comparators are equal.
            return this.comparator.equals(that.comparator);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is negated so a reversal hashes apart from its wrapped comparator, though a
        // hash of 0 stays 0.
        return -comparator.hashCode();
    }

    @Override public String toString() {
        // For example, a wrapped comparator printing natural() gives natural().reverse().
        return comparator + ".reverse()";
    }
}
