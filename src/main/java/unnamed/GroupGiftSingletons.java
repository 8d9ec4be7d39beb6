/*
 * Function2 whose behaviour is chosen by kind. Kind 0 is a composable body that, when allowed to
 * run, emits nothing beyond the trace start and end calls. Any other kind checks whether a
 * deep-link path matches the single segment "health", passing true as the flag, and returns the
 * matcher's result.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GroupGiftSingletons
        implements Function2 {
    public final int kind;

    public GroupGiftSingletons(int paramInt) {
        this.kind = paramInt;
    }

    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        // Only 0 has its own case, so every other value, such as 1 or -1, falls to the default
        // branch.
        switch (this.kind) {
            default:
                DeepLinkContext context = (DeepLinkContext) paramObject1;
                String path = (String) paramObject2;
                // These getClass calls throw a NullPointerException if the context, the path or
                // the resolver is null, before any matching takes place.
                context.getClass();
                path.getClass();
                context.resolver.getClass();
                return DeepLinkMatcher.matches(path, true, SingletonLists.listOf("health"));
            case 0:
                Composer localComposer = (Composer) paramObject1;
                int j = ((Integer) paramObject2).intValue();
                // The body runs unless bits 0 and 1 of j read exactly 2: j equal to 2 lets the
                // composer skip, while j equal to 3 runs the body.
                if (localComposer.shouldExecute((j & 0x3) != 2, j & 0x1)) {
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventStart(2076020748, j, -1, "st.babyli.babylist.feature.registry.regitemdetails.groupgift.ComposableSingletons$GroupGiftOverlayKt.lambda$2076020748.<anonymous> (GroupGiftOverlay.kt:62)");
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventEnd();
                } else {
                    localComposer.skipToGroupEnd();
                }
        }
        // Only kind 0 reaches this return; the default branch returns the matcher's result
        // earlier.
        return Unit.INSTANCE;
    }
}
