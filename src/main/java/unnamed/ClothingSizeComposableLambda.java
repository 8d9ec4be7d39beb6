/*
 * Composable lambda body for a lazy list item that renders a single string resource label. It
 * wraps the label in optional trace events, or skips its whole group when the composer decides
 * nothing needs executing.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ClothingSizeComposableLambda implements Function3 {
   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      LazyListScope scope = (LazyListScope) scopeArg;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // Dereferencing the scope fails fast with a NullPointerException if it is null.
      scope.getClass();
      // The first argument is false only when changed & 0x11 equals exactly 16, for example
      // changed = 16, and the low bit is passed separately so the composer can still force
      // execution.
      if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1231553104, changed, -1, "st.babyli.babylist.feature.registry.wishlist.create.ComposableSingletons$ClothingSizeUiKt.lambda$1231553104.<anonymous> (ClothingSizeUi.kt:36)");
         }

         ResourceLabel.render(R.string.clothing_size_composable_lambda, 0, composer);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
