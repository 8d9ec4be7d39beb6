/*
 * Compares by variant: variant 0 orders lists by their first entries, and any other variant orders
 * timestamped values by ascending timestamp.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class SortComparator2 implements Comparator {
    public final int variant;

    public SortComparator2(int i) {
        this.variant = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                List list2 = (List) obj2;
                // An empty list throws IndexOutOfBoundsException here.
                return ((ContextHolder.ContextEntry) list.get(0)).compareTo((ContextHolder.ContextEntry) list2.get(0));
            default:
                TimestampedValue timestampedValue = (TimestampedValue) obj;
                TimestampedValue timestampedValue2 = (TimestampedValue) obj2;
                // Long.compare avoids the overflow that subtracting one timestamp from the other
                // could cause.
                return Long.compare(timestampedValue.timestamp, timestampedValue2.timestamp);
        }
    }
}
