/*
 * Compose lambda that adapts a three-argument item content block to the four-argument item
 * callback. It ignores the index and works out whether the scope changed. It then either runs the
 * content with narrowed change flags or skips the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ItemContentWrapper implements Function4 {
   public final Function3 content;

   public ItemContentWrapper(Function3 content) {
      this.content = content;
   }

   @Override
   public final Object invoke(Object itemScope, Object index, Object composerArg, Object changedArg) {
      ValueProvider scope = (ValueProvider)itemScope;
      ((Integer)index).intValue();
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      int scopeBits = 2;
      // When bits 1 and 2 (mask 6) are both zero, the change state of the scope is unknown, so the
      // composer is asked: 4 marks changed and 2 marks unchanged.
      if ((changed & 6) == 0) {
         if (composer.changed(scope)) {
            scopeBits = 4;
         }

         changed |= scopeBits;
      }

      boolean shouldRun;
      // The run flag is false only when changed & 131 equals 130. For example, changed 130 gives
      // false, while 131 or 132 gives true.
      if ((changed & 131) != 130) {
         shouldRun = true;
      } else {
         shouldRun = false;
      }

      if (composer.shouldExecute(shouldRun, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-857469575, changed, -1, "androidx.compose.foundation.lazy.LazyListIntervalContent.item.<anonymous> (LazyListIntervalContent.kt:56)");
         }

         // Mask 14 keeps bits 1 to 3, so only the scope's change flags reach the content.
         Integer contentChanged = changed & 14;
         this.content.invoke(scope, composer, contentChanged);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // On the skip path the previously composed output of this group stays in place.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
