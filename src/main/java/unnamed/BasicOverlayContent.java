/*
 * Recomposition callback that redraws BasicOverlayContent with the captured dismiss handler and
 * screen. Compose supplies the composer, and the incoming changed flags are unboxed but replaced.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.basicoverlay.BasicOverlayKt;
import st.babyli.babylist.feature.basicoverlay.BasicOverlayScreen;

public final class BasicOverlayContent implements Function2 {
  public final Function0 onDismiss;

  public final BasicOverlayScreen screen;

  public BasicOverlayContent(Function0 onDismiss, BasicOverlayScreen screen, int p0) {
    this.onDismiss = onDismiss;
    this.screen = screen;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Integer)changedArg).intValue();
    // Passes a flag set built from 1, the low bit that the other lambdas read as changed & 1,
    // instead of the caller's flags.
    int i = RecomposeScopeImplKt.updateChangedFlags(1);
    BasicOverlayKt.BasicOverlayContent(this.onDismiss, this.screen, composer, i);
    return Unit.INSTANCE;
  }
}
