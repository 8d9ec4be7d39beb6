/*
 * Three unrelated lambdas share this class, and caseIndex, fixed at construction, chooses one.
 * Case 0 draws an error icon tinted with the text-field error colour. Case 1 draws a string
 * resource with 8 units of padding, the heavy text colour and a primary-based style. Any other
 * index only null-checks its three arguments and returns NoOpResult.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableContentLambda implements Function3 {
   public final int caseIndex;

   public ComposableContentLambda(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2) {
      switch(this.caseIndex) {
      case 0: {
         AppBarScope scope = (AppBarScope)o;
         Composer composer = (Composer)o1;
         int changed = (Integer)o2;
         // getClass() is called only to throw NullPointerException when the scope is null.
         scope.getClass();
         // Mask 17 keeps bits 0 and 4; a result of 16 means the inputs are unchanged and this body
         // may be skipped.
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(907659403, changed, -1, "st.babyli.babylist.feature.menu.child.shower.emailhost.ComposableSingletons$EmailHostUiKt.lambda$907659403.<anonymous> (EmailHostUi.kt:351)");
            }

            long tint = ThemeColors.TextField.error;
            BLIcons.INSTANCE.ErrorExclamationOutlined(null, tint, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         ListContentScope scope = (ListContentScope)o;
         Composer composer = (Composer)o1;
         int changed = (Integer)o2;
         scope.getClass();
         // Uses the same skip test as case 0.
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-266645053, changed, -1, "st.babyli.babylist.feature.registry.wishlist.menu.ComposableSingletons$WishlistPreferencesUiKt.lambda$-266645053.<anonymous> (WishlistPreferencesUi.kt:155)");
            }

            String label = ResourceStrings.stringResource(R.string.compose_content_lambda3_label, 0, composer);
            TextStyle2 style = FontWeights.textStyleFor(ColorTokens2.primary);
            long color = PaletteColors.Text.heavy;
            Text.text(label, PaddingModifiers.padding(Modifier.Companion, 0.0F, 0.0F, 0.0F, 8.0F, 7), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         DeeplinkParser parser = (DeeplinkParser)o;
         AnalyticsEvents.EventLocation location = (AnalyticsEvents.EventLocation)o1;
         String value = (String)o2;
         // Each argument is null-checked and otherwise unused.
         parser.getClass();
         location.getClass();
         value.getClass();
         return NoOpResult.INSTANCE;
      }
      }
   }
}
