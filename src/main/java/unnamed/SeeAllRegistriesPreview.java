/*
 * A composable content lambda that shows a section header built from a localized string resource,
 * and skips its body when the composer allows it.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesUiKt;

public final class SeeAllRegistriesPreview implements Function3 {
    public SeeAllRegistriesPreview() {
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int intValue = (Integer) o2;
        // The body runs unless the masked bits equal 16. For example, flags 16 give 16 and may
        // skip; flags 17 give 17 and flags 0 give 0, so both run. Bit 0 goes in as the second
        // argument.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2117549030, intValue, -1, "st.babyli.babylist.feature.registry.switchregistry.seeallregistries.ComposableSingletons$SeeAllRegistriesUiKt.lambda$-2117549030.<anonymous> (SeeAllRegistriesUi.kt:63)");
            }
            // The string is resolved during composition, and both calls receive changed flags of
            // 0.
            SeeAllRegistriesUiKt.sectionHeader(StringResources_android.getString(R.string.see_all_registries_preview, 0, composer), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping jumps to the group end, so the header drawn earlier is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
