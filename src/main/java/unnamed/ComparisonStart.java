/*
 * Undecided chain state: each comparison is evaluated and mapped to a shared chain by fromSign. As
 * a result, comparisons only run while every earlier one was equal.
 */
package unnamed;

import java.util.Comparator;

public final class ComparisonStart extends CompareChain {
    @Override // unnamed.CompareChain
    public final CompareChain compareBoolean(boolean z, boolean z2) {
        return fromSign(Boolean.compare(z, z2));
    }

    @Override // unnamed.CompareChain
    public final CompareChain compareBooleanReversed(boolean z, boolean z2) {
        // The arguments are swapped so that true sorts before false: compareBooleanReversed(true,
        // false) yields LESS.
        return fromSign(Boolean.compare(z2, z));
    }

    @Override // unnamed.CompareChain
    public final CompareChain compareComparable(ComparableBound bound, ComparableBound bound2) {
        return fromSign(bound.compareTo(bound2));
    }

    @Override // unnamed.CompareChain
    public final CompareChain compareInt(int i, int i2) {
        return fromSign(Integer.compare(i, i2));
    }

    @Override // unnamed.CompareChain
    public final <T> CompareChain compareWith(T t, T t2, Comparator<T> comparator) {
        return fromSign(comparator.compare(t, t2));
    }

    @Override // unnamed.CompareChain
    public final int getResult() {
        return 0;
    }

    /**
     * Only the sign matters: a comparator returning -7 gives LESS, 3 gives GREATER, and 0 keeps
     * UNDECIDED.
     */
    public static CompareChain fromSign(int i) {
        if (i < 0) {
            return CompareChain.LESS;
        }
        if (i > 0) {
            return CompareChain.GREATER;
        }
        return CompareChain.UNDECIDED;
    }
}
