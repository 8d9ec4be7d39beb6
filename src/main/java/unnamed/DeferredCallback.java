/*
 * Defers a one-argument callback so it can be run later as a no-argument function, passing the
 * stored value. Kind 0 treats the value as a Registry and any other kind treats it as a String.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.model.registry.Registry;

public final class DeferredCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Object value;

    public DeferredCallback(Function1 function, int i, Object obj) {
        this.kind = i;
        this.callback = function;
        this.value = obj;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        Function1 function1 = this.callback;
        // The cast must match kind: a kind-0 instance holding a String, or any other kind holding
        // a Registry, fails with a ClassCastException when invoked.
        switch (i) {
            case 0:
                function1.invoke((Registry) obj);
                return Unit.INSTANCE;
            default:
                function1.invoke((String) obj);
                return Unit.INSTANCE;
        }
    }
}
