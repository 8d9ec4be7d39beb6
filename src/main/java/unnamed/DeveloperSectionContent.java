/*
 * Draws the debug experiments content from the held debug state as a composable body, and skips
 * when the composer allows it. A trace event wraps the call only while tracing is active.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.DebugScreen;

public final class DeveloperSectionContent implements Function2 {
    public final DebugScreen.State state;

    public DeveloperSectionContent(DebugScreen.State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The first argument is false only when the low two flag bits equal 2. Flags of 0, 1 or 3
        // make it true, so the content draws.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(472215468, intValue, -1, "st.babyli.babylist.feature.menu.child.debug.DeveloperSection.<anonymous> (DebugUi.kt:182)");
            }
            DebugExperimentsContent.DebugExperimentsContent(this.state.experimentsState, null, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
