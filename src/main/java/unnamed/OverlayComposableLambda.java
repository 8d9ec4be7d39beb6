/*
 * Function3 shared by two lambdas, selected by variant. Variant 0 is a composable that draws a
 * section header from a string resource and lets Compose skip it when nothing changed. Any other
 * variant null-checks a parser, an event location and a URL, then returns a deeplink match for
 * that location with false.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class OverlayComposableLambda implements Function3 {
    public final int variant;

    public OverlayComposableLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                ValueProvider state = (ValueProvider) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                state.getClass();
                // (changed & 17) != 16 is false only when bit 4 is set and bit 0 is clear.
                // Example: 16 allows a skip, while 0 or 17 forces execution.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Trace start and end are each emitted only while a trace is in progress, so
                    // they stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(824637727, changed, -1, "st.babyli.babylist.feature.healthValidator.ComposableSingletons$HealthValidatorSearchOverlayKt.lambda$824637727.<anonymous> (HealthValidatorSearchOverlay.kt:164)");
                    }
                    HealthValidatorSearchOverlayKt.sectionHeader(StringResources_androidKt.stringResource(R.string.overlay_composable_lambda, composer, 0), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // skipToGroupEnd moves past this group, so its earlier content is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                DeeplinkParser parser = (DeeplinkParser) obj;
                AnalyticsEvents.EventLocation location = (AnalyticsEvents.EventLocation) obj2;
                String fullUrl = (String) obj3;
                // The three arguments are only null-checked; the result depends only on the
                // location.
                parser.getClass();
                location.getClass();
                fullUrl.getClass();
                return new DeeplinkMatch(location, false);
        }
    }
}
