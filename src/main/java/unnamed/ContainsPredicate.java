/*
 * Wraps a collection as a one-argument function that returns whether the collection contains the
 * given value.
 */
package unnamed;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class ContainsPredicate implements Function1 {
   public final Collection collection;

   public ContainsPredicate(Collection collection) {
      this.collection = collection;
   }

   @Override
   public final Object invoke(Object value) {
      return this.collection.contains(value);
   }
}
