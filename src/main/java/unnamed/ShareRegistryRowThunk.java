/*
 * Lets Compose restart PageContent with the same screen state and section index it first received.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.share.ShareRegistryScreen;
import st.babyli.babylist.feature.registry.share.ShareRegistryUiKt;

/** Recomposes {@code PageContent} with the captured arguments. */
public final class ShareRegistryRowThunk implements Function2 {
    public final ShareRegistryScreen.State screen;
    public final int sectionIndex;
    public final int flags;

    public ShareRegistryRowThunk(ShareRegistryScreen.State screen, int sectionIndex, int flags) {
        this.screen = screen;
        this.sectionIndex = sectionIndex;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The int in the second argument is only unboxed. The flags come from the stored value
        // with bit 0 set, run through updateChangedFlags, so every restart passes the same flags
        // value.
        ShareRegistryUiKt.PageContent(this.screen, this.sectionIndex,
                (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
