/*
 * A Compose content lambda that renders the insert cards screen for a share registry page,
 * receiving a modifier, a composer and changed flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsUiKt;
import st.babyli.babylist.feature.registry.share.ShareRegistryScreen;

public final class ShareRegistryContentFunction implements Function3 {
    public final ShareRegistryScreen.Page.InsertCards params;

    public ShareRegistryContentFunction(final ShareRegistryScreen.Page.InsertCards params) {
        this.params = params;
    }

    public final java.lang.Object invoke(final java.lang.Object p1, final java.lang.Object p2, final java.lang.Object p3) {
        Modifier component1 = (Modifier)p1;
        Composer composer = (Composer)p2;
        int intValue = ((Integer)p3).intValue();
        component1.getClass();
        // Runs the body unless the changed bits masked with 17 equal 16, passing bit 0 along.
        // Otherwise it calls skipToGroupEnd and emits nothing new.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace markers are emitted only while a composition trace is active, and always
                // in matched start/end pairs.
                ComposerKt.traceEventStart(1230358577, intValue, -1, "st.babyli.babylist.feature.registry.share.PageContent.<anonymous> (ShareRegistryUi.kt:207)");
            }
            // The received modifier is only null-checked; InsertCards is called with null and the
            // page's screen.
            InsertCardsUiKt.InsertCards(null, this.params.screen, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
