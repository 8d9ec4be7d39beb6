/*
 * A Compose content function that draws the BLIcons close icon, emitting trace start and end
 * events around it when tracing is active.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchOverlayComposable implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Skips to the group end unless the low two bits of the changed flags differ from 2 or
        // shouldExecute otherwise allows running.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(41891044, intValue, -1, "st.babyli.babylist.feature.healthValidator.ComposableSingletons$HealthValidatorSearchOverlayKt.lambda$41891044.<anonymous> (HealthValidatorSearchOverlay.kt:267)");
            }
            BLIcons.instance.Close(null, 0L, null, composer, 0, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
