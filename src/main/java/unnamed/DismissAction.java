/*
 * One-argument callback that clears focus on the held FocusController and then runs onDismiss,
 * returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAction implements Function1 {
  public final FocusController sheet;
  public final Function0 onDismiss;


  public DismissAction(FocusController sheet, Function0 onDismiss) {
    this.sheet = sheet;
    this.onDismiss = onDismiss;
  }

  @Override
  public final Object invoke(Object value) {
    // Throws NullPointerException on a null argument before any side effect.
    value.getClass();
    this.sheet.clearFocus(false);
    this.onDismiss.invoke();
    return Unit.INSTANCE;
  }
}
