/*
 * Supplier that creates a new StateContainer each time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ObjectFactory implements Function0 {
   @Override
   public final Object invoke() {
      return new StateContainer();
   }
}
