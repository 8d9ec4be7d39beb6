/*
 * Iterable that also exposes the Comparator its iteration order is based on.
 */
package unnamed;

import java.util.Comparator;

public interface SortedIterable extends Iterable {
    Comparator comparator();
}
