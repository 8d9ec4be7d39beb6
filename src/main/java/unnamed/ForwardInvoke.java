/*
 * Defers a call: invoking it passes the stored argument to the stored one-argument action and
 * returns Unit, discarding the action's own result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ForwardInvoke implements Function0 {
  public final Function1 action;
  public final Argument argument;

  public ForwardInvoke(Function1 action, Argument argument) {
    this.action = action;
    this.argument = argument;
  }

  @Override
  public Object invoke() {
    action.invoke(argument);
    return Unit.INSTANCE;
  }
}
