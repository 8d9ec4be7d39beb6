/*
 * Compose lambda for the registry item details header that draws the edit icon on a circular
 * background in the button icon color. It skips the work when the composer allows skipping.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RegItemDetailsHeaderComposable implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low bits equal to 2 mean nothing changed, so execution may skip: 2 & 3 gives 2 and
        // passes false, while 1 & 3 gives 1 and passes true.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing runs only while a trace is active; the start and end calls must stay
                // paired around the body.
                ComposerKt.traceEventStart(1742654164, intValue, -1, "st.babyli.babylist.feature.registry.regitemdetails.header.ComposableSingletons$RegItemDetailsHeaderUiKt.lambda$1742654164.<anonymous> (RegItemDetailsHeaderUi.kt:214)");
            }
            blIcons.instance.EditWithCircleBackground(ButtonDefaults.current.iconColor, 0L, 0, composer, 0, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When execution is skipped, the group must be closed with skipToGroupEnd to keep the
            // composer's slot table consistent.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
