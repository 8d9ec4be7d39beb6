/*
 * Composable lambda that hosts the snackbar, taking its host state from the local simple state,
 * with skip and trace handling around the call.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeUiLambda implements Function2 {

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer $composer = (Composer) composerObj;
        int $changed = ((Integer) changedObj).intValue();
        Composer composer = $composer;
        boolean skip = ($changed & 3) != 2;
        if (!composer.shouldExecute(skip, $changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1119174397, $changed, -1, "st.babyli.babylist.feature.home.ComposableSingletons$HomeUiKt.lambda$-1119174397.<anonymous> (HomeUi.kt:163)");
        }
        // The state is read through composer.consume at composition time; null goes in as the
        // second parameter, and the mask 2 marks that parameter as defaulted.
        BLSnackbarKt.BLSnackbarHost(composer.consume(LocalSimpleStateKt.getLocalSimpleState()).getSnackbarHostState(), null, $composer, 0, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
