/*
 * Recomposition callback that draws the captured content again with its modifier, color, text and
 * default flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda26 implements Function2 {
   public final ScreenContent content;
   public final UiModifier modifier;
   public final long color;
   public final String text;
   public final int changedFlags;
   public final int defaultFlags;

   public ScreenContentLambda26(ScreenContent content, UiModifier modifier, long color, String text, int changedFlags, int defaultFlags) {
      this.content = content;
      this.modifier = modifier;
      this.color = color;
      this.text = text;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).getClass();
      // Setting bit 1 before updating means changedFlags 6 is passed on as updateChangedFlags(7);
      // the incoming changed value is only null-checked.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      this.content.draw(this.modifier, this.color, this.text, (Composer)composer, flags, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
