/*
 * Compose invokes this function object to re-run RegistryContent when its scope restarts. It
 * supplies the five captured arguments and the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.feature.registry.main.RegistryUiKt;

// Restarts the registry content composable with the captured arguments.
public final class RegistryScreenLambda2 implements Function2 {
    /**
     * Screen params, list state, callbacks, scroll owner and item-click handler, kept only to be
     * replayed into RegistryContent.
     */
    public final RegistryScreen.RegistryScreenParams screenState;
    public final nof listState;
    public final ImageListScope callbacks;
    public final ComposableLambda scrollOwner;
    public final Function1 onItemClick;

    /**
     * The trailing int parameter is accepted but not stored.
     */
    public RegistryScreenLambda2(RegistryScreen.RegistryScreenParams state, nof listState,
                          ImageListScope callbacks, ComposableLambda scrollOwner, Function1 onItemClick,
                          int guaranteeNonNull) {
        this.screenState = state;
        this.listState = listState;
        this.callbacks = callbacks;
        this.scrollOwner = scrollOwner;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer argument is used. The caller's flags are unboxed and dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are always RecomposeScopeImplKt.updateChangedFlags(1). No captured value feeds them, so every restart passes the
        // same flags.
        int configureContext = RecomposeScopeImplKt.updateChangedFlags(1);
        // The captured fields are passed through unchanged, together with the composer from this
        // call.
        RegistryUiKt.RegistryContent(screenState, listState, callbacks, scrollOwner, onItemClick,
                composer, configureContext);
        return Unit.INSTANCE;
    }
}
