/*
 * Compose lambda that captures an item count and, when invoked, renders the similar items
 * OverflowCounter with that count.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimilarItemsComposable2 implements Function2 {
    public final int count;

    /**
     * The second constructor argument is ignored.
     */
    public SimilarItemsComposable2(int count, int i2) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from RecomposeScopeImplKt.updateChangedFlags(1), not the incoming int.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The count comes first, then the flags, then the composer.
        st.babyli.babylist.feature.registry.similaritems.SimilarItemsUiKt.OverflowCounter(this.count, changedFlags, composer);
        return Unit.INSTANCE;
    }
}
