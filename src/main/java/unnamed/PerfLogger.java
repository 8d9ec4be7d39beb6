/*
 * Logs under the tag FirebasePerformance through android.util.Log, but only while enabled is true,
 * and enabled starts false. getInstance lazily builds one shared instance using double-checked
 * locking on a volatile field. Each constructor gets a shared gea, created lazily while holding
 * the gea.class lock. The formatting methods use Locale.ENGLISH, so number formatting does not
 * follow the device locale.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
    public static volatile PerfLogger instance;
    /**
     * enabled is public and not volatile; every logging method returns without output while it is
     * false.
     */
    public boolean enabled = false;
    public final gea logger;

    public PerfLogger() {
        gea geaInstance;
        // Holding the gea.class lock stops concurrent constructors from each creating their own
        // gea.
        synchronized (gea.class) {
            if (gea.a == null) {
                gea.a = new gea();
            }
            geaInstance = gea.a;
        }
        this.logger = geaInstance;
    }

    public static PerfLogger getInstance() {
        // The unlocked check lets calls after setup skip the lock. The second check inside the
        // lock stops two threads that both saw null from each building an instance, and volatile
        // keeps other threads from seeing a partly built one.
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public final void debugFormatted(String str, Object... objArr) {
        if (this.enabled) {
            // Formatting happens only after the enabled check, so a format string that does not
            // match objArr throws IllegalFormatException only while logging is on.
            String strFormat = String.format(Locale.ENGLISH, str, objArr);
            this.logger.getClass();
            Log.d("FirebasePerformance", strFormat);
        }
    }

    /**
     * warn and debug log str as given, without String.format, so a % in it is printed literally.
     */
    public final void warn(String str) {
        if (this.enabled) {
            this.logger.getClass();
            Log.w("FirebasePerformance", str);
        }
    }

    public final void warnFormatted(String str, Object... objArr) {
        if (this.enabled) {
            String strFormat = String.format(Locale.ENGLISH, str, objArr);
            this.logger.getClass();
            Log.w("FirebasePerformance", strFormat);
        }
    }

    public final void debug(String str) {
        if (this.enabled) {
            this.logger.getClass();
            Log.d("FirebasePerformance", str);
        }
    }

    public final void error(String str, Object... objArr) {
        if (this.enabled) {
            String strFormat = String.format(Locale.ENGLISH, str, objArr);
            this.logger.getClass();
            Log.e("FirebasePerformance", strFormat);
        }
    }

    public final void info(String str, Object... objArr) {
        if (this.enabled) {
            String strFormat = String.format(Locale.ENGLISH, str, objArr);
            this.logger.getClass();
            Log.i("FirebasePerformance", strFormat);
        }
    }
}
