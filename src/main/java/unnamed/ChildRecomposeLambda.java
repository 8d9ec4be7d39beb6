/*
 * Restart lambda for a ClickableItem call. It captures every argument of one call, plus that
 * call's changed-flags mask. When the composer invokes it with a Composer, it calls ClickableItem
 * again with the same arguments and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChildRecomposeLambda implements Function2 {
    public final /* synthetic */ ComposableLambda state;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Function2 content;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ PackedValues6 shape;
    public final /* synthetic */ FloatSource colors;
    /**
     * Changed-flags mask captured from the original call. Each invoke reuses it unchanged.
     */
    public final /* synthetic */ int flags;

    public ChildRecomposeLambda(ComposableLambda composeLambda, Function0 function0, Modifier modifier, Function2 function2, boolean z, PackedValues6 packedValues6, FloatSource floatSource, int i) {
        this.state = composeLambda;
        this.onClick = function0;
        this.modifier = modifier;
        this.content = function2;
        this.enabled = z;
        this.shape = packedValues6;
        this.colors = floatSource;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 of the captured mask is set and the result is normalised by updateChangedFlags.
        // The rerun then gets the original arguments with that bit added to its $changed value.
        ClickableItemKt.ClickableItem(this.state, this.onClick, this.modifier, this.content, this.enabled, this.shape, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
