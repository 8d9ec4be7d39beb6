/*
 * Wraps a stored target as a zero-argument function. Variants 0 and 1 both run the target as a
 * Function0 and return Unit, while any other variant reads an image list's item info.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DeferredAction7 implements Function0 {
    public final int variant;
    public final Object target;

    public DeferredAction7(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                // Returns the index of the item that CollectionsKt.U picks from the list state's
                // items, boxed, or null when it picks none.
                ItemInfo itemInfo = (ItemInfo) CollectionsKt.U(((ImageListScope) obj).getListState().getItems());
                if (itemInfo != null) {
                    return Integer.valueOf(itemInfo.getIndex());
                }
                return null;
        }
    }
}
