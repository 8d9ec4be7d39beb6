/*
 * Function1 that does one of two unrelated jobs, chosen by classId. Case 0 inserts a list of feed
 * items through the DAO with the given statement handle. Any other value places a child FlexItem
 * at the offset the layout node computes for the draw scope.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.database.FeedItemDao_Impl;

public final class FeedItemAction implements Function1 {
    public final int classId;
    public final Object first;
    public final Object second;

    public FeedItemAction(int i, Object obj, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return FeedItemDao_Impl.insertList((FeedItemDao_Impl) this.first, (List) this.second, (StatementHandle) obj);
            default:
                LayoutModifierNode2 layoutModifierNode2 = (LayoutModifierNode2) this.first;
                FlexItem flexItem = (FlexItem) this.second;
                FlexItem.DrawScope drawScope = (FlexItem.DrawScope) obj;
                // Worked example of the packing: the value 0x0000000A00000014 gives x = 10 and y =
                // 20. Casting the masked low half back to int restores a negative y.
                long j = layoutModifierNode2.onMeasure.invoke(drawScope).packedValue;
                // the offset packs x in the high 32 bits and y in the low 32 bits
                int i = (int) (j >> 32);
                int i2 = (int) (j & 4294967295L);
                // Sticky nodes go through placeRelative; the others go through place with its
                // trailing arguments left at their defaults.
                if (layoutModifierNode2.sticky) {
                    FlexItem.DrawScope.placeRelative(drawScope, flexItem, i, i2);
                } else {
                    FlexItem.DrawScope.place(drawScope, flexItem, i, i2, null, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
