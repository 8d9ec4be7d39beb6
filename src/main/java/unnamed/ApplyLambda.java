/*
 * Deferred placement call: it takes the draw scope supplied at invoke time, places the captured
 * item at the captured x and y through FlexItem.DrawScope.place, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyLambda implements Function1 {
    public final FlexItem item;
    public final int x;
    public final int y;

    /**
     * The arguments arrive as x, y and then the item.
     */
    public ApplyLambda(int i, int i2, FlexItem flexItem) {
        this.item = flexItem;
        this.x = i;
        this.y = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FlexItem.DrawScope.place((FlexItem.DrawScope) obj, this.item, this.x, this.y);
        return Unit.INSTANCE;
    }
}
