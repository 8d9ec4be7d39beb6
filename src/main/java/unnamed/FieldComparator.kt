/*
 * Sorts value parameters by their order value, smallest first.
 */
package unnamed

import java.util.Comparator

class FieldComparator : Comparator<ValueParameter> {
    override fun compare(
        a: ValueParameter,
        b: ValueParameter,
    ): Int {
        return a.order.compareTo(b.order)
    }
}
