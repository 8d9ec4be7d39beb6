/*
 * Reads a ScalarVector's value and returns it narrowed to int.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IntFieldExtractor implements Function1 {
   @Override
   public final Object invoke(Object vector) {
      return (int)((ScalarVector)vector).value;
   }
}
