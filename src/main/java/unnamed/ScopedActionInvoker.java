/*
 * Function that, applied to a TypedValueSetter, stores a LabeledAction under the semantics action
 * key. The action pairs the given name with a DeferredAction5 built from the handler and store,
 * and the function returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ScopedActionInvoker implements Function1 {
   public final LoadingTracker store;
   public final String name;
   public final ContextProvider handler;

   public ScopedActionInvoker(String name, ContextProvider handler, LoadingTracker store) {
      this.name = name;
      this.handler = handler;
      this.store = store;
   }

   @Override
   public final Object invoke(Object receiver) {
      TypedValueSetter setter = (TypedValueSetter)receiver;
      // A new action object is built on every invocation.
      DeferredAction5 action = new DeferredAction5(this.handler, this.store);
      KProperty<Object>[] properties = ScreenEventHandler8.delegatedProperties;
      setter.setValue(SemanticsActionKeys.actionKey, new LabeledAction<>(this.name, action));
      return Unit.INSTANCE;
   }
}
