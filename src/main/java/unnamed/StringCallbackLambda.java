/*
 * No-argument callback that hands the captured string to the stored one-argument callback on each
 * invocation and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackLambda implements Function0 {
    public final Function1 callback;
    public final String value;

    public StringCallbackLambda(String str, Function1 function1) {
        this.callback = function1;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
