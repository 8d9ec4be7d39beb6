/*
 * One class serves two lambda bodies, picked by the selector fixed at construction. Both share the
 * Function2 signature even though they read their arguments differently.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.ImmutableList;

// 控制类 lambda，dispatch via selector。
public final class SwitchLambda implements Function2 {
    public final int selector;

    /**
     * Only 0 selects the composable branch, and every other value falls to the default branch.
     */
    public SwitchLambda(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int changed;
        // Selector 0 draws the snackbar host with obj as the composer. Any other selector treats
        // obj2 as an ImmutableList.Item and returns its value, ignoring obj.
        switch (this.selector) {
            case 0:
                composer = (Composer) obj;
                changed = (Integer) obj2;
                // Mask 3 keeps the two low change bits, and only the value 2 permits skipping. For
                // example, 0, 1 or 3 run the body.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1034598264, changed, -1, "st.babyli.babylist.feature.registry.pauseresume.pause.ComposableSingletons$PauseRegistryUiKt.lambda$1034598264.<anonymous> (PauseRegistryUi.kt:54)");
                    }
                    // The host state comes from the composition value keyed by
                    // StateKeys.SIMPLE_STATE, so it follows whatever the enclosing composition
                    // provides. The trailing 0 and 2 pass straight through to BLSnackbarHost.
                    BLSnackbarKt.BLSnackbarHost(((SimpleState) composer.consume(StateKeys.SIMPLE_STATE)).getSnackbarHostState(), null, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // obj2 is cast without a check, so a value of another type throws
                // ClassCastException.
                return ((ImmutableList.Item) obj2).value;
        }
    }
}
