/*
 * Writes Lottie warnings to logcat under the tag "LOTTIE" at most once for each distinct message
 * text. Every message it logs is recorded in the shared LogcatLogger set.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

public final class LottieLogger {
    public static final LogcatLogger instance = new LogcatLogger();

    public static void ensureInitialized() {
        LottieLogger.instance.getClass();
    }

    public static void warnOnce(String message) {
        LottieLogger.instance.getClass();
        HashSet hashSet = LogcatLogger.loggedMessages;
        if (hashSet.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, null);
        hashSet.add(message);
    }

    public static void warnOnceWithCause(String message, Throwable cause) {
        LottieLogger.instance.getClass();
        // Only the message text is the key, so repeating a message with a different cause is still
        // suppressed.
        HashSet hashSet = LogcatLogger.loggedMessages;
        if (hashSet.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, cause);
        hashSet.add(message);
    }
}
