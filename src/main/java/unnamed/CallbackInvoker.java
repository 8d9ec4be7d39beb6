/*
 * Wraps a DismissState as a no-argument function that runs the state's onDismiss callback if one
 * is set and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
   public final DismissState state;

   public CallbackInvoker(DismissState state) {
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Reading the field into a local once means the null check and the call use the same value.
      Function0<Unit> onDismiss = state.onDismiss;
      if (onDismiss != null) {
         onDismiss.invoke();
      }
      return Unit.INSTANCE;
   }
}
