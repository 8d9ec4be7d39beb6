/*
 * Named script function whose invocation ignores its environment and arguments and always returns
 * the undefined value.
 */
package unnamed;

import java.util.List;

public final class NoOpFunction extends ScriptObject {
   public NoOpFunction(String name) {
      super(name);
   }

   @Override
   public final JsValue invoke(Environment2 environment, List arguments) {
      return JsValue.UNDEFINED;
   }
}
