/*
 * Reports Unit to the listener only when enabled was true at construction. It returns Unit either
 * way, so callers cannot tell whether the listener ran.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCallback implements Function0 {
    public final boolean enabled;
    public final ResultListener listener;

    public ConditionalCallback(boolean enabled, ResultListener listener) {
        this.enabled = enabled;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        if (enabled) {
            Unit unit = Unit.INSTANCE;
            listener.onResult(unit);
        }
        return Unit.INSTANCE;
    }
}
