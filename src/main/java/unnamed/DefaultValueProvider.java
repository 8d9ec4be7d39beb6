/*
 * Returns DefaultValue.INSTANCE on every call; the CompositionLocals read does not affect the
 * result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    @Override
    public final Object invoke() {
        CompositionKey local = CompositionLocals.current;
        return DefaultValue.INSTANCE;
    }
}
