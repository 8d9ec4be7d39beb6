/*
 * Supplier whose result depends on mode. Mode 0 gives a state holding true, mode 1 a state holding
 * false, and any other value a LayoutMath built from 0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConstantProvider3 implements Function0 {
    public final int mode;

    public ConstantProvider3(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return FlowBuilders.stateOf(Boolean.TRUE);
            case 1:
                return FlowBuilders.stateOf(Boolean.FALSE);
            default:
                return new LayoutMath(0L);
        }
    }
}
