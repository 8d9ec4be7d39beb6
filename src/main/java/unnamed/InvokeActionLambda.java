/*
 * Wraps a Function0, runs it on invoke and returns Unit. Both kind branches do the same thing, so
 * kind does not change the behavior.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeActionLambda implements Function0 {
    public final Function0 action;
    public final int kind;

    public InvokeActionLambda(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function0 action = this.action;
        switch (kind) {
            case 0:
                // The action's own result is discarded.
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
