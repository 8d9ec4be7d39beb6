/*
 * Runs one of two callbacks, chosen by a flag fixed at construction, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean condition;
    public final Function0 ifTrue;
    public final Function0 ifFalse;

    /**
     * The boolean is the last constructor argument. The first Function0 runs when it is true and
     * the second when it is false.
     */
    public ConditionalAction(Function0 function0, Function0 function02, boolean z) {
        this.condition = z;
        this.ifTrue = function0;
        this.ifFalse = function02;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.condition) {
            this.ifTrue.invoke();
        } else {
            this.ifFalse.invoke();
        }
        return Unit.INSTANCE;
    }
}
