/*
 * Compares two objects by running each selector on both in array order and returning the first
 * non-zero result from IntComparator.compareValues.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class ChainedComparator implements Comparator {
    public final Function1[] selectors;

    public ChainedComparator(Function1[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        for (Function1 selector : this.selectors) {
            Comparable value1 = (Comparable)selector.invoke(obj1);
            int result = IntComparator.compareValues(value1, (Comparable)selector.invoke(obj2));
            if (result != 0) {
                return result;
            }
        }
        // With an empty selectors array, or when every selector gives equal values, the two
        // objects compare as equal.
        return 0;
    }
}
