/*
 * A single-argument callback whose behavior is chosen by variant. Variant 0 runs the captured
 * Function0 only when the argument's d() is false and returns Unit.a. Any other variant asks the
 * captured kme's c field to judge the argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PredicateLambda87 implements Function1 {
    public final int variant;
    public final Object captured;

    public PredicateLambda87(Object obj, int i) {
        this.variant = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                Function0 function0 = (Function0) this.captured;
                yi7 state = (yi7) obj;
                if (!state.d()) {
                    function0.invoke();
                }
                return Unit.a;
            }
            default: {
                ome registry = ((kme) this.captured).c;
                // When c is null every argument is accepted, so the result is true rather than a
                // failure.
                return registry != null ? registry.a(obj) : true;
            }
        }
    }
}
