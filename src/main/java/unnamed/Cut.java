/*
 * Orders range endpoints (cuts) as points among Comparable values, with shared sentinels below and
 * above every value. A bounded cut holds an endpoint and sorts by it, and at equal endpoints a
 * ClosedBound sorts before an OpenBound, so ClosedBound(5) < OpenBound(5). equals is defined
 * through compareTo. Each subclass writes itself as the lower or upper end of an interval text,
 * and each sentinel throws AssertionError when asked to write the side it cannot be.
 */
package unnamed;

import java.io.Serializable;

public abstract class Cut<C extends Comparable> implements Comparable<Cut<C>>, Serializable {
    public final C endpoint;

    public Cut(C endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public int compareTo(Cut<C> that) {
        // Sentinels are matched by identity before endpoint is read, because a sentinel's endpoint
        // carries no ordering meaning; any bounded cut ranks above BelowAll and below AboveAll.
        if (that == BelowAll.INSTANCE) return 1;
        if (that == AboveAll.INSTANCE) return -1;
        C c = that.endpoint;
        ComparableRange<Comparable> comparable = ComparableRange.DEFAULT;
        int result = endpoint.compareTo(c);
        if (result != 0) return result;
        // Equal endpoints: Boolean.compare(false, true) is -1, so a closed cut ranks before an
        // open one on the same value, and two cuts of the same kind tie at 0.
        return Boolean.compare(
                this instanceof OpenBound,
                that instanceof OpenBound);
    }

    public abstract void describeAsLowerBound(StringBuilder sb);

    public abstract void describeAsUpperBound(StringBuilder sb);

    public abstract boolean isLessThan(C c);

    @Override
    public abstract int hashCode();

    /**
     * Equality means compareTo returns 0, so hashCode must agree with it. A ClassCastException
     * raised while comparing endpoints of unrelated types is treated as unequal rather than
     * thrown.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Cut) {
            try {
                Cut<C> that = (Cut<C>) obj;
                return this.compareTo(that) == 0;
            } catch (ClassCastException e) {
            }
        }
        return false;
    }

    /**
     * Cut.compareTo recognizes this sentinel only through INSTANCE, by identity.
     */
    public static final class AboveAll extends Cut {
        public static final AboveAll INSTANCE = new AboveAll("");

        public AboveAll(Comparable comparable) {
            super(comparable);
        }

        @Override
        public final int compareTo(Cut that) {
            // Equal only to itself and greater than every other cut, BelowAll included.
            if (that == this) return 0;
            return 1;
        }

        /**
         * This sentinel is valid only as an upper end, so a request to write it as a lower end
         * throws.
         */
        @Override
        public final void describeAsLowerBound(StringBuilder sb) {
            throw new AssertionError();
        }

        @Override
        public final void describeAsUpperBound(StringBuilder sb) {
            sb.append("+∞)");
        }

        @Override
        public final boolean isLessThan(Comparable value) {
            return false;
        }

        @Override
        public final int hashCode() {
            return System.identityHashCode(this);
        }

        @Override
        public final String toString() {
            return "+∞";
        }
    }

    /**
     * Mirror of AboveAll: it is below every value, is valid only as a lower end, and isLessThan is
     * true for any value.
     */
    public static final class BelowAll extends Cut {
        public static final BelowAll INSTANCE = new BelowAll("");

        public BelowAll(Comparable comparable) {
            super(comparable);
        }

        @Override
        public final int compareTo(Cut that) {
            if (that == this) return 0;
            return -1;
        }

        @Override
        public final void describeAsLowerBound(StringBuilder sb) {
            sb.append("(");
            sb.append("-∞");
        }

        @Override
        public final void describeAsUpperBound(StringBuilder sb) {
            throw new AssertionError();
        }

        @Override
        public final boolean isLessThan(Comparable value) {
            return true;
        }

        @Override
        public final int hashCode() {
            return System.identityHashCode(this);
        }

        @Override
        public final String toString() {
            return "-∞";
        }
    }

    public static final class ClosedBound<C extends Comparable> extends Cut<C> {
        public ClosedBound(C delegate) {
            super(delegate);
        }

        @Override
        public final void describeAsLowerBound(StringBuilder sb) {
            sb.append('[');
            C c = endpoint;
            sb.append(c);
        }

        /**
         * A closed cut sits just below its endpoint, so as an upper end it excludes the endpoint
         * ("5)") and as a lower end includes it ("[5"); OpenBound sits just above and writes "(5"
         * and "5]".
         */
        @Override
        public final void describeAsUpperBound(StringBuilder sb) {
            C c = endpoint;
            sb.append(c);
            sb.append(')');
        }

        /**
         * True when endpoint <= value; endpoint 5 gives true for 5 and 6 and false for 4.
         */
        @Override
        public final boolean isLessThan(C value) {
            C c = endpoint;
            ComparableRange<Comparable> comparable = ComparableRange.DEFAULT;
            return c.compareTo(value) <= 0;
        }

        @Override
        public final int hashCode() {
            return endpoint.hashCode();
        }

        @Override
        public final String toString() {
            return "\\" + endpoint + "/";
        }
    }

    public static final class OpenBound<C extends Comparable> extends Cut<C> {
        public OpenBound(C delegate) {
            super(delegate);
        }

        @Override
        public final void describeAsLowerBound(StringBuilder sb) {
            sb.append('(');
            C c = endpoint;
            sb.append(c);
        }

        @Override
        public final void describeAsUpperBound(StringBuilder sb) {
            C c = endpoint;
            sb.append(c);
            sb.append(']');
        }

        /**
         * Strict test; endpoint 5 gives false for 5 and true for 6, which places this cut just
         * above its endpoint.
         */
        @Override
        public final boolean isLessThan(C value) {
            C c = endpoint;
            ComparableRange<Comparable> comparable = ComparableRange.DEFAULT;
            return c.compareTo(value) < 0;
        }

        @Override
        public final int hashCode() {
            // Open and closed cuts on one endpoint are unequal, and the bitwise complement keeps
            // their hashes apart.
            return ~endpoint.hashCode();
        }

        @Override
        public final String toString() {
            return "/" + endpoint + "\\";
        }
    }
}
