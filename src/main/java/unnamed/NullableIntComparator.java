/*
 * Compares boxed integers in ascending order, where -1 stands for a missing value that sorts
 * before all others.
 */
package unnamed;

import java.util.Comparator;

public final class NullableIntComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      Integer left = (Integer) first;
      Integer right = (Integer) second;
      // -1 marks a missing value and sorts before every other value
      if (left.intValue() == -1) {
         if (right.intValue() == -1) {
            return 0;
         }

         return -1;
      }

      if (right.intValue() == -1) {
         return 1;
      }

      // Otherwise the difference gives the order, so comparing 3 with 5 returns -2.
      return left.intValue() - right.intValue();
   }
}
