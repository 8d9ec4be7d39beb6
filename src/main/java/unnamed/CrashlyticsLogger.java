/*
 * Writes to the Android log under the FirebaseCrashlytics tag through one shared instance. As a
 * flag source, it also returns the value produced by the flag registry's supplier.
 */
package unnamed;

import android.util.Log;

import java.util.List;

public final class CrashlyticsLogger implements FlagSource {
    public static final CrashlyticsLogger INSTANCE = new CrashlyticsLogger();

    public boolean isLoggable(int level) {
        boolean loggable;
        // Level 4 and above is always loggable, while lower levels such as debug (3) and verbose
        // (2) need the tag's log level to be enabled.
        if (4 <= level) {
            loggable = true;
        } else {
            loggable = Log.isLoggable("FirebaseCrashlytics", level);
        }

        return loggable;
    }

    public void debug(String message) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }

    }

    public void verbose(String message) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }

    }

    public void warn(String message, Exception e) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, e);
        }

    }

    @Override
    public Object getFlagValue() {
        List flags = FlagList.all;
        return FlagRegistry.supplier.get().flagValue();
    }
}
