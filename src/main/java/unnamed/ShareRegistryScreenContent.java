/*
 * Calls the share-registry Tab composable with the stored state, action callback and options
 * lambda. Its flags are derived from the constant 385, not from a caller-supplied value. Only the
 * composer from invoke is used.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.share.ShareRegistryScreen;
import st.babyli.babylist.feature.registry.share.ShareRegistryUiKt;

public final class ShareRegistryScreenContent implements Function2 {
    public final ShareRegistryScreen.State state;
    public final Function1 onAction;
    public final ComposableLambda options;

    public ShareRegistryScreenContent(ShareRegistryScreen.State state, Function1 function1, ComposableLambda composeLambda, int i) {
        this.state = state;
        this.onAction = function1;
        this.options = composeLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        ShareRegistryUiKt.Tab(this.state, this.onAction, this.options, composer, changed);
        return Unit.INSTANCE;
    }
}
