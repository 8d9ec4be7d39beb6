/*
 * Restart lambda for renderDynamicComposable1: it captures that function's six arguments and its
 * original change flags, and when Compose restarts the scope it calls the function again with the
 * same arguments and the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ContentLambda6 implements Function2 {
    public final CacheState owner;
    public final Modifier modifier;
    public final DataProvider scope;
    public final Map params;
    public final ComposeState composeState;
    public final Function4 content;
    public final int flags;

    public ContentLambda6(CacheState provider, Modifier modifierProvider, DataProvider scope, Map elevationMap, ComposeState shapeProvider, Function4 onQueryChanged, int colorProvider) {
        this.owner = provider;
        this.modifier = modifierProvider;
        this.scope = scope;
        this.params = elevationMap;
        this.composeState = shapeProvider;
        this.content = onQueryChanged;
        this.flags = colorProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();

        // The captured flags get bit 1 forced on before updateChangedFlags rewrites them for a
        // restarted call; for example captured flags 6 become 7 before the update.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

        RegularSurfaceKt.renderDynamicComposable1(
                this.owner, this.modifier, this.scope, this.params, this.composeState, this.content, $composer, $changed
        );

        return Unit.INSTANCE;
    }
}
