/*
 * Function0 whose every call returns FlowBuilders.of applied to an empty string.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class EmptyStringProvider implements Function0 {

    @Override
    public Object invoke() {
        return FlowBuilders.of("");
    }
}
