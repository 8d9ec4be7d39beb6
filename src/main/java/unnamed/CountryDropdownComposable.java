/*
 * Returns its string argument unchanged from inside a composer replace group, with optional
 * tracing; no UI is emitted.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class CountryDropdownComposable implements Function3 {

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        String $dstr$label = (String) p0;
        Composer $composer = (Composer) p1;
        final int $changed = ((Integer) p2).intValue();

        // The start and end group calls must stay paired, and so must traceEventStart and
        // traceEventEnd, or the composer's group structure goes out of balance.
        $composer.startReplaceGroup(-1945482798);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1945482798, $changed, -1, "st.babyli.babylist.feature.address.CountryDropdown.<anonymous>.<anonymous> (AddressFormUi.kt:275)");
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        $composer.endReplaceGroup();

        return $dstr$label;
    }
}
