/*
 * Orders boxed Long values by numeric value. Both arguments must be non-null Longs, or the casts
 * and unboxing fail.
 */
package unnamed;

import java.util.Comparator;

public final class LongComparator
implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Long number;
        Long number2;
        number = (Long)first;
        long firstValue = number.longValue();
        number2 = (Long)second;
        long secondValue = number2.longValue();
        // Long.compare avoids the overflow that subtracting the two values could cause.
        return Long.compare(firstValue, secondValue);
    }
}
