/*
 * Adapts a one-argument Kotlin function to DoubleUnaryOperator. It boxes the operand, invokes the
 * function and unboxes its Number result.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleUnaryAdapter implements DoubleUnaryOperator {
    public final Function1 function;

    public DoubleUnaryAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double operand) {
        return ((Number) this.function.invoke(Double.valueOf(operand))).doubleValue();
    }
}
