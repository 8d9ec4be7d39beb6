/*
 * A no-argument thunk whose kind picks the result: 0 returns null, and any other value returns
 * what FlowBuilders.constant(Boolean.TRUE) gives on that call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** {@code () -> null} and {@code () -> constant(true)} thunks. */
public final class ConstantResultThunk implements Function0 {
    public final int kind;

    public ConstantResultThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CompositionLocal local = SharedStateHolder.sharedState;
                return null;
            }
            default: {
                return FlowBuilders.constant(Boolean.TRUE);
            }
        }
    }
}
