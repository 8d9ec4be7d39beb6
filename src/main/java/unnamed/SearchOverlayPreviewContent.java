/*
 * Compose lambda that draws one section header inside a by9 scope. The header text comes from a
 * string resource resolved through kp9.f.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SearchOverlayPreviewContent implements Function3 {
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        by9 scope = (by9)arg1;
        Composer composer = (Composer)arg2;
        int changed = (Integer)arg3;
        scope.getClass();
        // The group is skipped when (changed & 17) equals 16, meaning the scope is unchanged and
        // the call is not forced. For example, 16 skips, while 0 or 17 runs.
        if(composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-511719928, changed, -1, "st.babyli.babylist.feature.healthValidator.ComposableSingletons$HealthValidatorSearchOverlayKt.lambda$-511719928.<anonymous> (HealthValidatorSearchOverlay.kt:176)");
            }

            // The resolved string and the composer are passed with a 0 flag.
            HealthValidatorSearchOverlayKt.sectionHeader(kp9.f(R.string.search_overlay_preview_content, 0, composer), composer, 0);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
