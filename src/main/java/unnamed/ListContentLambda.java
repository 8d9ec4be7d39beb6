/*
 * Holds a list, a count and changed bits so that invoking it with a Composer runs
 * StoreIconsKt.showStoreIcons again with those values, list first and count second.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final int count;
    public final int changed;
    public final List items;

    public ListContentLambda(int count, int changed, List list) {
        this.items = list;
        this.count = count;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed gets its lowest bit set and goes through updateChangedFlags. The Integer
        // argument's value is read but not used.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StoreIconsKt.showStoreIcons(this.items, this.count, composer, packBits);
        return Unit.INSTANCE;
    }
}
