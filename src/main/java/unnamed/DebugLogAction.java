/*
 * Serves two unrelated callbacks chosen by kind. Kind 0 writes a String to the Android debug log,
 * and any other kind turns a ClockSource argument into an ElapsedTime.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DebugLogAction implements Function1 {
    public final int kind;

    public DebugLogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                String message = (String) obj;
                // The getClass() call acts as a null check, so a null message throws
                // NullPointerException before anything is logged.
                message.getClass();
                Log.d("AvoLogger", message);
                return Unit.INSTANCE;
            }
            default: {
                ((ClockSource) obj).getClass();
                // The clock is only null-checked. The elapsed time is always built from
                // fromInt(4), whatever the clock holds.
                long value = BackgroundModifiers.fromInt(4);
                return new ElapsedTime(value);
            }
        }
    }
}
