/*
 * Mode 0 ignores its log entry and yields Unit. Any other mode returns the first capture group of
 * a regex match.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class LogOrMatchMapper implements Function1 {
    public final int flags;

    public LogOrMatchMapper(int i) {
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.flags) {
            case 0:
                LogEntry it = (LogEntry) obj;
                return Unit.INSTANCE;
            default:
                MatchResult it2 = (MatchResult) obj;
                it2.getClass();
                // Throws IndexOutOfBoundsException when the pattern has no group 1.
                return (String) it2.getGroupValues().get(1);
        }
    }
}
