/*
 * Function3 composable body with a ContentScope receiver that shows one string resource in BODY
 * typography, recolored to the current primary color. It runs the body or skips through the
 * Composer depending on the changed flags, and wraps the work in trace events when tracing is on.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class EditCashFundPreferencesLambda implements Function3 {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        final ContentScope receiver = (ContentScope) p0;
        final Composer composer = (Composer) p1;
        final int intValue = (Integer) p2;
        // Dereferences receiver, so a null receiver throws a NullPointerException; the receiver is
        // not used otherwise.
        receiver.getClass();
        // Only (flags & 0x11) == 0x10 passes false and allows a skip; 0x00, 0x01 and 0x11 all pass
        // true.
        if (composer.shouldExecute((intValue & 0x11) != 0x10, intValue & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1414013976, intValue, -1, "st.babyli.babylist.feature.cashfund.editpreferences.ComposableSingletons$EditCashFundPreferencesUiKt.lambda$1414013976.<anonymous> (EditCashFundPreferencesUi.kt:80)");
            }
            final String text = StringResources_androidKt.stringResource(R.string.string_resource_0817, composer, 0);
            final TextStyleSpec style = TypographyStyles.resolve(TypographyKey.BODY);
            AppColors.Companion.getClass();
            // Only the text and the recolored style are supplied; every other parameter is passed
            // as zero, false or null.
            TextComposables.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyleSpec.copy(style, AppColorValues.CURRENT.primary, 0L, null, null, null, 0L, null, null, 0L, null, null, 16777214), composer, 0, 0,
                    131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
