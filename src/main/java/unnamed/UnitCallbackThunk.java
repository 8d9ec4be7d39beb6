/*
 * Runs the wrapped Function0, throws away its result and returns Unit. Both switch branches make
 * the same call, so the outcome never depends on kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Invokes a stored Function0 block and returns Unit.
public final class UnitCallbackThunk implements Function0 {
    public final int kind;
    public final Function0 block;

    /**
     * A null block is accepted here and fails with NullPointerException only when invoke runs.
     */
    public UnitCallbackThunk(int kind, Function0 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                block.invoke();
                return Unit.INSTANCE;
            }
            default -> {
                block.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
