/*
 * A recompose callback that re-invokes CategoryTabIndicator with the captured items and index,
 * using the composer passed in.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RegistryDisplayLambda implements Function2 {
    public final List items;
    public final int index;
    public final int changedFlags;

    public RegistryDisplayLambda(int i, int i2, List list) {
        this.items = list;
        this.index = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming int is read but not used. Bit 1 is ORed into the stored changed flags
        // before updateChangedFlags; for example, stored flags 6 become 7.
        st.babyli.babylist.feature.registry.main.RegistryCategoryTabKt.CategoryTabIndicator(this.items, this.index, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
