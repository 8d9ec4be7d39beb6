/*
 * Checks whether a comparator equals a collection's own ordering. A SortedSet supplies its
 * comparator, or ogb.a when it has none, and an asf supplies its comparator. Any other collection
 * gives false.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.SortedSet;

public final class ComparatorChecks {

  public static boolean isSameComparator(Comparator<?> comparator, Collection<?> iterable) {
    // The getClass() calls throw NullPointerException for a null argument before any check runs.
    comparator.getClass();
    iterable.getClass();
    if (iterable instanceof SortedSet) {
      Comparator<?> comparatorOrNull = ((SortedSet) iterable).comparator();
      if (comparatorOrNull == null) {
        comparatorOrNull = ogb.a;
      }
      return comparator.equals(comparatorOrNull);
    }
    if (!(iterable instanceof asf)) {
      return false;
    }
    return comparator.equals(((asf) iterable).comparator());
  }
}
