/*
 * Zero-argument factory that returns a new AlwaysActiveChecker on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FactoryLambda implements Function0 {
    @Override
    public final Object invoke() {
        return new AlwaysActiveChecker();
    }
}
