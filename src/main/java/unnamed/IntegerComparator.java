/*
 * Casts both arguments to Integer, failing for other types, and reports every pair as equal.
 */
package unnamed;

import java.util.Comparator;

public final class IntegerComparator implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    Integer a = (Integer)o1;
    Integer b = (Integer)o2;
    ComparatorCompat<Integer> comparator = Orderings.comparator;
    return 0;
  }
}
