/*
 * Compose recomposition lambda: invoked with a composer and a changed-flags integer, it calls
 * CollectionHelpersKt.replaceItemModal again with the captured flag and start and stop callbacks.
 * It passes changed flags derived from 1 by updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionToggleInvoker implements Function2 {
  public final boolean enabled;
  public final Function0 onStart;
  public final Function0 onStop;

  public ActionToggleInvoker(boolean enabled, Function0 onStart, Function0 onStop, int changed) {
    this.enabled = enabled;
    this.onStart = onStart;
    this.onStop = onStop;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    ComposerState composer = (ComposerState) p1;
    ((Integer) p2).getClass();

    CollectionHelpersKt.replaceItemModal(
        enabled, onStart, onStop, composer, RecomposeScopeImplKt.updateChangedFlags(1));

    return Unit.INSTANCE;
  }
}
