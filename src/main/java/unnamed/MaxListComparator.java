/*
 * Orders lists by their largest element, cast to ContextHolder.Key. An empty list makes
 * Collections.max throw NoSuchElementException.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MaxListComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        List list = (List) obj;
        List list2 = (List) obj2;
        return ((ContextHolder.Key) Collections.max(list)).compareTo((ContextHolder.Key) Collections.max(list2));
    }
}
