/*
 * Function that takes a StyleBuilder and returns what its with(...) gives back for a new
 * StyleOption(1).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ApplyDefaultsLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        StyleBuilder square = (StyleBuilder) obj;
        return square.with(new StyleOption(1));
    }
}
