/*
 * Compose restart lambda that calls DiscountOfferDetailsKt.TopRow again with the captured boolean
 * and item list when it is re-invoked. It passes the captured change flags through
 * updateChangedFlags with bit 1 set.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateLambda implements Function2 {
    public final int $$changed;

    public final boolean field;
    public final ArrayList items;

    public UpdateLambda(boolean z, ArrayList arrayList, int i) {
        this.field = z;
        this.items = arrayList;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        DiscountOfferDetailsKt.TopRow(this.field, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
