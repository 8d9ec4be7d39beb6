/*
 * Two-argument function that ignores its first argument and returns the second argument's a and b
 * values, in that order, as a list.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FloatPairMapper implements Function2 {
   @Override
   public final Object invoke(Object o, Object o1) {
      Float[] values = new Float[2];
      kng transform = (kng) o1;
      values[0] = transform.a;
      values[1] = transform.b;
      return ArrayListFactory.of(values);
   }
}
