/*
 * Accepts a LogEntry and does nothing with it; an argument of another type throws
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LogConsumer implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LogEntry entry = (LogEntry) obj;
        return Unit.INSTANCE;
    }
}
