/*
 * Restart block that re-renders the icon renderer with the stored modifier and id each time
 * Compose invokes it. The constructor's int argument is discarded.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FixedContentRenderer implements Function2 {
    public final BLIcons renderer;
    public final Modifier modifier;
    public final long id;

    public FixedContentRenderer(BLIcons bLIcons, Modifier modifier2, long j, int i) {
        this.renderer = bLIcons;
        this.modifier = modifier2;
        this.id = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int packBits;
        composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A fixed constant is used instead of stored flags, so every re-invocation passes the same
        // bits to render.
        packBits = RecomposeScopeImplKt.updateChangedFlags(385);
        this.renderer.render(this.modifier, this.id, composer, packBits);
        return Unit.INSTANCE;
    }
}
