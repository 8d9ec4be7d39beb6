/*
 * Places the stored FlexItem at offset 0, 0 in the FlexItem.DrawScope passed to invoke, then
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyWithDefaultsAction implements Function1 {
    public final FlexItem target;

    public ApplyWithDefaultsAction(FlexItem target) {
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FlexItem.DrawScope.place((FlexItem.DrawScope) obj, this.target, 0, 0);
        return Unit.INSTANCE;
    }
}
