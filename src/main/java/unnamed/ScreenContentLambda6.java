/*
 * Composable wrapper that, depending on kind, renders either the hosted-event settings section or
 * the pause-registry button from stored arguments. Both branches ignore the incoming change flags
 * and force recomposition of the inner call.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventUiKt;
import st.babyli.babylist.feature.registry.pauseresume.pause.PauseRegistryScreen;
import st.babyli.babylist.feature.registry.pauseresume.pause.PauseRegistryUiKt;

public final class ScreenContentLambda6 implements Function2 {
    public final int kind;
    public final Object state;
    public final Object extra;

    /**
     * The second argument is accepted but not stored.
     */
    public ScreenContentLambda6(Object state, int unused, int kind, Object extra) {
        this.kind = kind;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only kind 0 renders settings; every other value renders the pause button.
        switch (kind) {
            case 0 -> {
                CreateEditHostedEventScreen.State state = (CreateEditHostedEventScreen.State) this.state;
                Modifier modifier = (Modifier) extra;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The incoming flags are read and discarded; updateChangedFlags(1) passes only the
                // force bit, so the inner composable never skips on parameter equality.
                CreateEditHostedEventUiKt.Settings(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, state);
                return Unit.INSTANCE;
            }
            default -> {
                PauseRegistryScreen.ButtonLabel.Pause pause = (PauseRegistryScreen.ButtonLabel.Pause) this.state;
                Function0 onClick = (Function0) extra;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Same forced-flag call for the pause button, with the stored label and click
                // callback.
                PauseRegistryUiKt.pauseRegistry(pause, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
