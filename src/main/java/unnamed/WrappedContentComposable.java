/*
 * Compose restart callback that draws BundledShippingPreferencesUi.ArrivalDateBanner again with
 * the stored content lambda and flags, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WrappedContentComposable implements Function2 {
    public final Function0 content;
    public final int changedFlags;

    /**
     * Flags come before content here, the reverse of the field order, so callers must pass the
     * arguments in this order.
     */
    public WrappedContentComposable(int changedFlags, Function0 content) {
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer0 = (Composer) composer;
        ((Integer) changed).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | (1));
        BundledShippingPreferencesUi.ArrivalDateBanner(content, composer0, i);
        return Unit.INSTANCE;
    }
}
