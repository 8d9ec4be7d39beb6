/*
 * Fluent three-way comparison: a chain starts at UNDECIDED, each compare call returns the next
 * chain state, and getResult reads the outcome. The first non-zero comparison switches to LESS or
 * GREATER, and those ignore all later calls, so earlier comparisons take priority.
 */
package unnamed;

import java.util.Comparator;

public abstract class CompareChain {
    /**
     * Shared undecided state. Its getResult is 0, which is the answer when every comparison was
     * equal.
     */
    public static final ComparisonStart UNDECIDED = new ComparisonStart();
    /**
     * Shared decided states with results -1 and 1. For example, UNDECIDED.compareInt(1, 2) gives
     * LESS, a following compareBoolean(true, false) is then ignored, and getResult returns -1.
     */
    public static final DecidedComparisonChain LESS = new DecidedComparisonChain(-1);
    public static final DecidedComparisonChain GREATER = new DecidedComparisonChain(1);

    public abstract CompareChain compareBoolean(boolean z, boolean z2);

    public abstract CompareChain compareBooleanReversed(boolean z, boolean z2);

    public abstract CompareChain compareComparable(ComparableBound bound, ComparableBound bound2);

    public abstract CompareChain compareInt(int i, int i2);

    public abstract <T> CompareChain compareWith(T t, T t2, Comparator<T> comparator);

    public abstract int getResult();

    // Chain whose outcome is already fixed; further comparisons are ignored.
    public static final class DecidedComparisonChain extends CompareChain {
        /**
         * The fixed outcome, which is -1 or 1 for the shared instances.
         */
        public final int result;

        public DecidedComparisonChain(int i) {
            this.result = i;
        }

        @Override // unnamed.CompareChain
        public final CompareChain compareBoolean(boolean z, boolean z2) {
            return this;
        }

        @Override // unnamed.CompareChain
        public final CompareChain compareBooleanReversed(boolean z, boolean z2) {
            return this;
        }

        @Override // unnamed.CompareChain
        public final CompareChain compareComparable(ComparableBound bound, ComparableBound bound2) {
            return this;
        }

        @Override // unnamed.CompareChain
        public final CompareChain compareInt(int i, int i2) {
            return this;
        }

        @Override // unnamed.CompareChain
        public final <T> CompareChain compareWith(T t, T t2, Comparator<T> comparator) {
            return this;
        }

        @Override // unnamed.CompareChain
        public final int getResult() {
            return this.result;
        }
    }
}
