/*
 * A Compose content lambda for a button row that draws an optional leading icon, the label text
 * and an optional trailing icon in the given scope. The label style takes its color from the
 * content color read from a composition local. Both icons receive the same scope and composer.
 * When the change flags show nothing new and recomposition is not forced, the whole body is
 * skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.Color;

public final class LabeledButtonContent implements Function3 {
   public final Function3 leadingIcon;
   public final TextStyle2 textStyle;
   public final String text;
   public final Function3 trailingIcon;

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      AppBarScope scope = (AppBarScope) p1;
      Composer composer = (Composer) p2;
      int changed = (Integer) p3;
      scope.getClass();
      // If the caller left the scope's change bits (mask 6) unset, they are filled in: 4 when the
      // composer sees a changed scope, 2 when it is unchanged.
      if ((changed & 6) == 0) {
         changed |= composer.changed(scope) ? 4 : 2;
      }
      // The masked flags equal 18 only when the inputs are unchanged and recomposition is not
      // forced. changed & 1 is passed on as the force bit.
      if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
         if (OpaquePdfArgs2.isTraceInProgress()) {
            OpaquePdfArgs2.traceEventStart("com.example.app.design.components.BLButton.<anonymous> (BLButton.kt:296)", -1898834590, changed, -1);
         }

         Function3 leading = this.leadingIcon;
         // An empty replace group under its own key keeps the group structure balanced whether or
         // not the icon is present.
         if (leading == null) {
            composer.startReplaceGroup(833010223);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(833010224);
            // changed & 0xe passes on only the scope's change bits to the icon.
            leading.invoke(scope, composer, changed & 0xe);
            // A 6.0 spacer sits after the leading icon, while the trailing side uses 4.0 before
            // its icon.
            SpacerLayout.spacer(6.0f, composer, 6);
            composer.endReplaceGroup();
         }

         // The color is read on each run, so the text follows whatever content color the
         // surrounding composition provides.
         long contentColor = ((Color) composer.consume(SharedValueHolder.sharedValue)).value;
         TextStyle2 style = TextStyles.withColor(textStyle, contentColor);
         TextAlign2 align = new TextAlign2(3);
         Text.text(this.text, null, 0L, 0L, null, 0L, align, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 130046);

         Function3 trailing = this.trailingIcon;
         if (trailing == null) {
            composer.startReplaceGroup(833265167);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(833265168);
            SpacerLayout.spacer(4.0f, composer, 6);
            trailing.invoke(scope, composer, changed & 0xe);
            composer.endReplaceGroup();
         }

         if (OpaquePdfArgs2.isTraceInProgress()) {
            OpaquePdfArgs2.traceEventEnd();
         }
      } else {
         // Skipping leaves the previous output of this group in place.
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   public LabeledButtonContent(Function3 leadingIcon, TextStyle2 textStyle, String text, Function3 trailingIcon) {
      this.leadingIcon = leadingIcon;
      this.textStyle = textStyle;
      this.text = text;
      this.trailingIcon = trailingIcon;
   }
}
