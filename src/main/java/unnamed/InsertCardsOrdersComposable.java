/*
 * Composable slot for the insert cards orders screen. When Compose does not skip the group, it
 * draws through InsertCardsOrdersUiKt.orderLimitBanner, wrapped in trace start and end calls that
 * run only while a trace is in progress, and it returns Unit either way.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersUiKt;

public final class InsertCardsOrdersComposable implements Function3 {
    @Override
    public final Object invoke(Object valueProviderValue, Object composerValue, Object changedValue) {
        ValueProvider valueProvider = (ValueProvider) valueProviderValue;
        Composer composer = (Composer) composerValue;
        int changed = (Integer) changedValue;
        // The provider argument is only null-checked here; a null throws NullPointerException.
        valueProvider.getClass();
        // The body is skipped only when composer.shouldExecute returns false, and composer.skipToGroupEnd() runs in its
        // place.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // Trace start and end are guarded separately, so each call checks isTraceInProgress on
            // its own.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-68940630, changed, -1, "st.babyli.babylist.feature.menu.child.insertcards.ComposableSingletons$InsertCardsOrdersUiKt.lambda$-68940630.<anonymous> (InsertCardsOrdersUi.kt:89)");
            }
            InsertCardsOrdersUiKt.orderLimitBanner(0, composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
