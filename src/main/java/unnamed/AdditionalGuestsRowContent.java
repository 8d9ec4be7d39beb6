/*
 * Composable row content that shows a dropdown of guest-count options with the option matching
 * selectedId preselected. On each run it aligns and pads the dropdown inside the app bar scope,
 * finds the selected option by a linear search over the guests list, and wraps the selection
 * callback in a remembered lambda that is rebuilt only when the callback changes.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.collections.immutable.ImmutableList;
import retrofit2.http.Body;
import androidx.compose.ui.Alignment;

public final class AdditionalGuestsRowContent implements Function3 {
   public final ImmutableList guests;
   public final Function1 onGuestSelected;
   public final int selectedId;

   public AdditionalGuestsRowContent(ImmutableList guests, Function1 onGuestSelected, int selectedId) {
      this.guests = guests;
      this.onGuestSelected = onGuestSelected;
      this.selectedId = selectedId;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      AppBarScope scope = (AppBarScope)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = ((Integer)changedArg).intValue();
      scope.getClass();
      // When the caller has not said whether the scope changed, the composer is asked and the
      // answer is recorded in the flags, 4 for changed and 2 for unchanged.
      if ((changed & 6) == 0) {
         changed |= composer.changed(scope) ? 4 : 2;
      }

      // The body runs unless the flags show nothing changed and the composer allows skipping;
      // otherwise the whole group is skipped.
      if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1297639771, changed, -1, "st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.AdditionalGuestsRow.<anonymous> (RsvpSettingsUi.kt:95)");
         }

         Modifier.Companion companion = Modifier.Companion;
         Modifier modifier = PaddingModifiers.padding(scope.align(Alignment.AlignmentConstants.CENTER_START, companion), 16.0F, 0.0F, 16.0F, 0.0F, 10);
         MixedLambda3 optionContent = new MixedLambda3(2);
         ImmutableList options = this.guests;
         Object selected = null;
         Iterator iterator = options.iterator();

         // The first match wins, and with no match selected stays null, so no option is
         // preselected. Example: option values 0, 1, 2 with selectedId 2 pick the third option.
         while(iterator.hasNext()) {
            Object option = iterator.next();
            if (((DropdownOption)option).value == this.selectedId) {
               selected = option;
               break;
            }
         }

         ContentSize.WrapContentSize size = ContentSize.WrapContentSize.INSTANCE;
         Function1 onSelected = this.onGuestSelected;
         boolean callbackChanged = composer.changed(onSelected);
         Object remembered = composer.rememberedValue();
         // The wrapper is created on the first composition, when the slot is empty, or when a
         // different callback instance arrives; otherwise the stored wrapper is reused.
         if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new SelectionLambda(onSelected, 2);
            composer.updateRememberedValue(remembered);
         }

         CategoryDropdown.show(modifier, null, options, optionContent, selected, "", size, (Function1)remembered, null, null, false, null, null, null, null, null, composer, 196608, 0, 65282);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
