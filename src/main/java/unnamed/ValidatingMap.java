/*
 * Sorted map keyed by y57.a. On the first freeze it walks every key in both the array part and the
 * overflow part, then hands off to HybridSortedMap's makeImmutable.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ValidatingMap extends HybridSortedMap<y57.a<Object>, Object> {
   @Override
   public final void makeImmutable() {
      if (!this.isImmutable) {
         // Touches every key before the map is frozen
         for (int i = 0; i < entries.size(); i++) {
            ((y57.a) getEntry(i).getKey()).getClass();
         }
         // Overflow keys are checked too: each cast throws ClassCastException for a key of another
         // type, and getClass throws NullPointerException for a null key.
         Iterator iterator = overflowEntrySet().iterator();
         while (iterator.hasNext()) {
            ((y57.a) ((Map.Entry) iterator.next()).getKey()).getClass();
         }
      }
      // Runs even when the map is already immutable, leaving repeat calls to the superclass.
      super.makeImmutable();
   }
}
