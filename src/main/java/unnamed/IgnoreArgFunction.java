/*
 * Callback that casts its argument to PopResult, failing on null or any other type, and otherwise
 * ignores it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.slack.circuit.runtime.screen.PopResult;

public final class IgnoreArgFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((PopResult) obj).getClass();
        return Unit.a;
    }
}
