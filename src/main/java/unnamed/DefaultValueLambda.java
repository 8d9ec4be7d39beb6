/*
 * Each invocation returns the result of FlowBuilders.create called with null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultValueLambda implements Function0 {
    @Override
    public final Object invoke() {
        return FlowBuilders.create(null);
    }
}
