/*
 * Composable content that calls BLIcons.instance.EditWithCircleBackground with a stored color and
 * the edit_external_registry_label string resource. The call is wrapped in an optional trace
 * section and skipped when the composer says so.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.R;

public final class ExternalRegistryRowLambda implements Function2 {
    /**
     * Passed as the first long argument. The second long argument is read from f48.f.d on each
     * run.
     */
    public final long color;

    public ExternalRegistryRowLambda(long j) {
        this.color = j;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The icon is drawn only when composer.shouldExecute accepts the low bits of intValue; otherwise
        // composer.skipToGroupEnd is called.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1987826664, intValue, -1, "st.babyli.babylist.feature.home.chooseadventure.ExternalRegistryEditableRow.<anonymous>.<anonymous> (ExternalRegistriesUi.kt:159)");
            }
            long c = f48.f.d;
            // Both trailing int arguments are 0, so no bits from intValue reach the icon call.
            BLIcons.instance.EditWithCircleBackground(this.color, c, R.string.edit_external_registry_label, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
