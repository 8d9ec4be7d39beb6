/*
 * Composable content lambda that renders the collapsed header from a title, subtitle and
 * highlighted flag captured at construction.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeHeaderLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean highlighted;

    public HomeHeaderLambda(String title, String subtitle, boolean highlighted) {
        this.title = title;
        this.subtitle = subtitle;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer $composer = (Composer) composerObj;
        int $changed = ((Integer) changedObj).intValue();
        Composer composer = $composer;
        // The flag is false only when the low two bits of $changed equal 2; e.g. 2 or 6 give
        // false, while 0 or 1 give true.
        boolean skip = ($changed & 3) != 2;
        // If the composer declines to execute, the group is skipped and Unit returned without
        // drawing anything.
        if (!composer.shouldExecute(skip, $changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Trace start and end sit behind the same check, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-160127810, $changed, -1, "st.babyli.babylist.feature.home.header.HomeHeaderUi.<anonymous> (HomeHeaderUi.kt:104)");
        }
        // The trailing 0 is passed as the callee's changed bits.
        HomeHeaderUiKt.CollapsedContent(this.title, this.subtitle, this.highlighted, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
