/*
 * Compares values by their own compareTo, and its reverse is the shared ReverseOrderComparator
 * object.
 */
package unnamed

import java.util.Comparator

public object NaturalOrderComparator : Comparator<Comparable<Any>> {
    public override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    @Suppress("UNCHECKED_CAST")
    public override fun reversed(): Comparator<Comparable<Any>> =
        ReverseOrderComparator as Comparator<Comparable<Any>>
}
