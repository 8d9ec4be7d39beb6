/*
 * Factory that builds a new OffsetSpec on every call from 0.0f, the captured priority and the
 * captured factory function.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SpecFactoryLambda implements Function0 {
    public final Function0 factory;
    public final int priority;

    public SpecFactoryLambda(int i, Function0 function0) {
        this.priority = i;
        this.factory = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new OffsetSpec(0.0f, this.priority, this.factory);
    }
}
