/*
 * Returns Unit for every nonzero kind. For kind 0 it returns whatever FlowBuilders.emptyFlow(null)
 * yields, so callers must not assume one return type.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultActionFunction implements Function0 {
    public final int kind;

    public DefaultActionFunction(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i != 0) {
            Unit unit = Unit.INSTANCE;
            return unit;
        }
        return FlowBuilders.emptyFlow(null);
    }
}
