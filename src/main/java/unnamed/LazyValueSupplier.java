/*
 * Function0 with two behaviors picked by kind: 0 reads currentValue from a LayoutValueNode and
 * returns it in a new PackedValue, and any other kind sends the Closed result to a ConsumerAdapter
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.slack.circuit.runtime.CircuitUiEvent;

public final class LazyValueSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public LazyValueSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // Read at each call, not at construction, so every call sees the node's latest
                    // value.
                    long value = ((LayoutValueNode) target).currentValue;
                    return new PackedValue(value);
                }
            default:
                ((ConsumerHost.ConsumerAdapter) target).accept(CircuitUiEvent.Result.Closed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
