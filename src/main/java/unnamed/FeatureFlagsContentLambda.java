/*
 * Draws one feature-flag switch showing the captured flag's enabled value. It is wrapped in
 * Compose's skip check and optional tracing, and it remembers a toggle callback across
 * recompositions.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeatureFlagsContentLambda implements Function2 {
    public final ExperimentItem.FeatureFlag2 flagState;
    public final Function1 onToggle;

    public FeatureFlagsContentLambda(ExperimentItem.FeatureFlag2 featureFlag2, Function1 function1) {
        this.flagState = featureFlag2;
        this.onToggle = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        // The body runs unless the two low bits equal 2 and the force bit is clear, e.g. changed 2
        // skips and changed 3 runs; a skip jumps to the group end below.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1147922925, changed, -1, "st.babyli.babylist.feature.menu.child.debug.featureflags.DebugFeatureFlagsUi.<anonymous>.<anonymous>.<anonymous> (DebugFeatureFlagsUi.kt:58)");
            }
            ExperimentItem.FeatureFlag2 featureFlag2 = this.flagState;
            boolean enabled = featureFlag2.enabled;
            Function1 function1 = this.onToggle;
            // Both checks run, since a non-short-circuit OR is used, so either a new onToggle or a
            // new flag object rebuilds the callback.
            boolean invalidated = composer.changed(function1) | composer.changed(featureFlag2);
            Object remembered = composer.rememberedValue();
            // The callback is also built on first composition, when the slot still holds the Empty
            // marker; otherwise the remembered instance is reused and the switch sees a stable
            // lambda.
            if (invalidated || remembered == Composer.Companion.getEmpty()) {
                remembered = new OfferSelectionCallback(0, function1, featureFlag2);
                composer.updateRememberedValue(remembered);
            }
            // The remembered value is cast back to Function1 for the switch's change handler; the
            // trailing 0 and 14 are passed as fixed integers.
            BLSwitchKt.BLSwitch(enabled, null, null, false, (Function1) remembered, composer, 0, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
