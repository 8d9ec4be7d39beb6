/*
 * Composable content lambda for an app bar scope. It renders dateText centred, in a regular small
 * text style and the primary text colour. When the flags show nothing changed, it skips to the
 * group end instead.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class OrderDateTextLambda implements Function3 {

    public final String dateText;

    public OrderDateTextLambda(String dateText) {
        this.dateText = dateText;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        AppBarScope appBarScope = (AppBarScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        // getClass() makes a null scope fail before composition work starts.
        appBarScope.getClass();
        // If the caller gave no change information for the scope, it is asked from the composer: 4
        // when the scope changed, 2 when it did not.
        if ((flags & 6) == 0) {
            flags |= composer.changed(appBarScope) ? 4 : 2;
        }
        // shouldExecute gets whether parameters may have changed, plus the low force bit; if it
        // returns false, the group is skipped.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(660746888, flags, -1, "st.babyli.babylist.feature.orders.details.OrderDateAndTotal.<anonymous> (OrderDetailsUi.kt:259)");
            }
            TextStyle2 textStyle = FontWeights.regular(ColorTokens2.Small);
            long textColor = ThemeColors.PrimaryPalette.textColor;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Centring is done through the app bar scope's align, so it only applies inside that
            // scope.
            Modifier alignedModifier = appBarScope.align(AlignmentConstants.Companion.Center, modifierCompanion);

            Text.render(this.dateText, alignedModifier, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131064);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
