/*
 * Three-argument composable wrapper that ignores its first argument and, unless Compose allows a
 * skip, invokes the held content lambda with the composer and changed flags of 0.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class OverlayContentLambda implements Function3 {
  public final ComposableLambda content;

  public OverlayContentLambda(ComposableLambda composeLambda) {
    this.content = composeLambda;
  }

  @Override
  public Object invoke(Object object, Object composer2, Object changed) {
    Composer composer = (Composer)composer2;
    int changedFlags = (int)changed;
    // A skip is possible only when changedFlags & 0x11 equals 16; for example 16 or 18 may skip,
    // while 17 or 0 always run.
    if (composer.shouldExecute((0x11 & changedFlags) != 16, changedFlags & 0x1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1168144646, changedFlags, -1, "com.slack.circuit.overlay.ContentWithOverlays.<anonymous>.<anonymous>.<anonymous> (ContentWithOverlays.kt:67)");
      }
      // Passing 0 gives the content no changed information, so it makes its own skip decision.
      this.content.invoke(composer, Integer.valueOf(0));
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
