/*
 * Composable content body: it works out change flags for its scope argument, skips when the
 * composer allows, and otherwise forwards the scope to the wrapped content inside optional trace
 * markers.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class WishlistSettingsContent implements Function4 {
    public final ComposableLambda content;

    public WishlistSettingsContent(ComposableLambda composeLambda) {
        this.content = composeLambda;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScope composeScope = (ComposeScope) obj;
        FloatSource floatSource = (FloatSource) obj2;
        Composer composer = (Composer) obj3;
        int flags = LambdaArgs.changedFlags((Integer) obj4, composeScope, floatSource);
        // If both bits under mask 6 are clear, the composer is asked about the scope: 4 is set
        // when it changed, 2 when it did not.
        if ((flags & 6) == 0) {
            flags |= composer.changed(composeScope) ? 4 : 2;
        }
        // Execution is required unless the flags under mask 131 equal 130. For example, flags 2
        // gives 2 and always runs, while flags 130 lets the composer skip; the low bit is passed
        // along as well.
        if (composer.shouldExecute((flags & 131) != 130, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1686319421, flags, -1, "org.example.app.feature.registry.wishlist.menu.WishlistSettingsScaffold.<anonymous> (WishlistSettingsScaffold.kt:45)");
            }
            // Only the bits under mask 14 are forwarded, which carry the scope's change state to
            // the content.
            this.content.invoke(composeScope, composer, Integer.valueOf(flags & 14));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
