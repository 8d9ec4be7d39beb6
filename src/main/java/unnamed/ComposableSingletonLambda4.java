/*
 * Two composable content lambdas in one class, chosen by kind: kind 0 draws the Next icon, and any
 * other kind shows a snackbar host bound to the state read from SnackbarLocals. Each branch runs
 * the usual Compose skip check, wraps its drawing in optional tracing and returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda4 implements Function2 {
    public final int kind;

    public ComposableSingletonLambda4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer;
        int $dirty;
        boolean shouldCompose;
        switch (this.kind) {
            case 0: {
                composer = (Composer) $composer;
                $dirty = ((Number) $changed).intValue();

                // With two flag bits for this lambda, composition is skipped only when (dirty & 3)
                // == 2; for example dirty 2 skips, while 0 or 3 compose.
                shouldCompose = (($dirty & 3) != 2);
                if (composer.shouldExecute(shouldCompose, ($dirty & 1))) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1468117601, $dirty, -1, "st.babyli.babylist.feature.registry.regitemdetails.copytolist.ComposableSingletons$CopyToListUiKt.lambda$1468117601.<anonymous> (CopyToListUi.kt:153)");
                    }

                    // The trailing 7 marks all three of Next's optional arguments as defaulted, so
                    // the null and 0L values passed here are placeholders.
                    BLIcons.instance.Next((Modifier) null, 0L, (ImageBitmaps) null, composer, 0, 7);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                    return Unit.INSTANCE;
                }

                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }

            default: {
                composer = (Composer) $composer;
                $dirty = ((Number) $changed).intValue();

                shouldCompose = (($dirty & 3) != 2);
                if (composer.shouldExecute(shouldCompose, ($dirty & 1))) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1167140057, $dirty, -1, "st.babyli.babylist.feature.menu.child.shower.collection.ComposableSingletons$ShowerCollectionUiKt.lambda$-1167140057.<anonymous> (ShowerCollectionUi.kt:86)");

                    }

                    // The snackbar state comes from a composition local, so whatever
                    // SnackbarLocals provides above this lambda decides which host state is shown.
                    SimpleState snackbarState = (SimpleState) composer.consume(SnackbarLocals.key);

                    // The trailing 2 leaves the Modifier argument at its default.
                    BLSnackbarKt.BLSnackbarHost(snackbarState.getSnackbarHostState(), (Modifier) null, composer, 0, 2);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                    return Unit.INSTANCE;
                }

                // Nothing needs redrawing, so the previous output of this group is kept.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
