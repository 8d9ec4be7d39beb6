package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.feature.registry.main.RegistryUiKt;

/**
 * Replays the registry screen's EffectSubscription call with the captured scope, screen params,
 * snackbar state and event handler.
 */
public final class RegistryMainLambda implements Function2 {
    public final ImageListScope model;
    public final RegistryScreen.RegistryScreenParams screen;
    public final SnackbarHostState params;
    public final Function1 onEvent;
    /**
     * The original changed flags of the captured call; they become the replay's flags after the
     * low bit is set.
     */
    public final int flags;

    public RegistryMainLambda(ImageListScope model, RegistryScreen.RegistryScreenParams screen, SnackbarHostState params, Function1 onEvent, int flags) {
        this.model = model;
        this.screen = screen;
        this.params = params;
        this.onEvent = onEvent;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer last = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting the low bit before updateChangedFlags makes the replay's flags differ from the
        // originals in that bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RegistryUiKt.EffectSubscription(model, screen, params, onEvent, last, changed);
        return Unit.INSTANCE;
    }
}
