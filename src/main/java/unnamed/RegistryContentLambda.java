/*
 * Provides a four-argument Compose content lambda that receives a ComposeScope, a FloatSource, the
 * composer and change flags. Unless the composer skips, it calls RegistryContentWithPullToRefresh
 * with the screen params, SnackbarHostState and ImageListScope captured at construction. It also
 * passes a remembered nested lambda that wraps the captured RegistryContentRenderer.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.registry.main.RegistryContentRenderer;
import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.feature.registry.main.RegistryUiKt;

public final class RegistryContentLambda implements Function4 {
    public final ImageListScope $registryActions;
    public final RegistryContentRenderer $registryModel;
    public final SnackbarHostState $registryState;
    public final RegistryScreen.Params $screenParams;

    public RegistryContentLambda(RegistryScreen.Params registryScreenParams, SnackbarHostState snackbarHostState, ImageListScope imageListScope, RegistryContentRenderer registryContentRenderer) {
        this.$screenParams = registryScreenParams;
        this.$registryState = snackbarHostState;
        this.$registryActions = imageListScope;
        this.$registryModel = registryContentRenderer;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object source, Object composer, Object changed) {
        // The casts throw ClassCastException on unexpected argument types.
        invoke((ComposeScope) scope, (FloatSource) source, (Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ComposeScope composeScope, FloatSource floatSource, Composer composer, int $dirty) {
        // The flags come from $dirty combined with both incoming arguments before the skip test.
        int $changed = ComposeArgsResolver.resolveChanged($dirty, composeScope, floatSource);
        // Mask 129 keeps bits 0 and 7; only 128 (bit 7 set, bit 0 clear) lets the composer skip.
        if (composer.shouldExecute(($changed & 129) != 128, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(714658419, $changed, -1, "st.babyli.babylist.feature.registry.main.RegistryUi.Content.<anonymous> (RegistryUi.kt:155)");
            }
            // The RendererContentLambda is remembered under a fixed key, so recompositions reuse
            // it instead of building a new one each time.
            RegistryUiKt.RegistryContentWithPullToRefresh(this.$screenParams, this.$registryState, this.$registryActions, ComposableLambdaKt.rememberComposableLambda(-474436054, true, new RendererContentLambda(this.$registryModel), composer, 54), composer, 3072);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // The skip branch jumps past this group without calling the registry content.
        composer.skipToGroupEnd();
    }
}
