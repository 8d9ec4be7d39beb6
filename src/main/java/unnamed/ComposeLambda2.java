/*
 * Re-runs renderBrandTextContent for the captured PromoBannerModel, callbacks and AnnotatedString
 * when invoked with a composer and an Integer that is only cast and otherwise ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.AnnotatedString;

public final class ComposeLambda2 implements Function2 {
    public final PromoBannerModel scope;
    public final Function0 block;
    public final Function1 onResult;
    public final AnnotatedString state;
    public final int flags;
    
    public ComposeLambda2(final PromoBannerModel scope, final Function0 block, final Function1 onResult, final AnnotatedString state, final int n) {
        this.scope = scope;
        this.block = block;
        this.onResult = onResult;
        this.state = state;
        this.flags = n;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final CompositionHost composer = (CompositionHost)o;
        ((Integer)o2).getClass();
        // Unlike ComposableLambda there is no second flag word; only the stored flags, with bit
        // 0x1 set, go through updateChangedFlags.
        PromoBannerKt.renderBrandTextContent(this.scope, this.block, this.onResult, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
        return Unit.INSTANCE;
    }
}
