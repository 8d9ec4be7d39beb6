/*
 * Holds two fixed composable bodies behind one Function2, and the index given at construction
 * selects which one runs. Index 0 draws the Next icon with default arguments. Every other index
 * draws a Share icon sized 20, with a localized content description. Both bodies follow the same
 * pattern: decide from the changed word whether to run, wrap the drawing in optional trace events,
 * and otherwise skip the group.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaHolder implements Function2 {
    public final int index;

    public ComposeLambdaHolder(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value, Object changedArg) {
        int index = this.index;
        // Only 0 selects the first body; any other value, including negative ones, takes the
        // default branch.
        switch (index) {
            case 0 -> {
                Composer composer = (Composer) value;
                int v0 = (Integer) changedArg;
                // The first argument is false only when the two low bits of the changed word equal
                // 2, and shouldExecute weighs it with the lowest bit to decide between running and
                // skipping.
                boolean shouldExecute = composer.shouldExecute(((v0 & 3) == 2) ^ true, v0 & 1);

                if (shouldExecute) {
                    // Trace start and end sit under the same isTraceInProgress check, so a section
                    // is opened and closed only while tracing is active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1147902368, v0, -1, "st.babyli.babylist.feature.browser.search.ComposableSingletons$BrowserBottomBarKt.lambda$1147902368.<anonymous> (BrowserBottomBar.kt:57)");
                    }

                    BLIcons.instance.Next((Modifier) null, 0L, (String) null, composer, 0, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping still has to move the composer past this group so that later groups
                    // stay aligned with their stored slots.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            default -> {
                Composer composer = (Composer) value;
                int v0 = (Integer) changedArg;

                boolean shouldExecute = composer.shouldExecute(((v0 & 3) == 2) ^ true, v0 & 1);
                if (shouldExecute) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-800357407, v0, -1, "st.babyli.babylist.feature.registry.main.header.ComposableSingletons$RegistryHeaderUiKt.lambda$-800357407.<anonymous> (RegistryHeaderUi.kt:155)");
                    }

                    Modifier modifier = SizeModifier.size(Modifier.Companion, 20.0f);
                    // The content description comes from a string resource, so it follows the
                    // current configuration's locale.
                    String stringResource = StringResources_androidKt.stringResource(R.string.string_resource, composer, 0);

                    BLIcons.instance.Share(modifier, 0L, stringResource, composer, 0, 2);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
