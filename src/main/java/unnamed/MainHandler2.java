/*
 * Lazily creates one process-wide Handler on the main looper, using double-checked locking on the
 * class so concurrent first callers share one instance. Later calls return the volatile field
 * without locking.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler2 {
    public static volatile Handler mainHandler;

    public static Handler getMainHandler() {
        Handler handler;
        Handler handler2 = mainHandler;
        if (handler2 != null) {
            return handler2;
        }
        synchronized (MainHandler2.class) {
            if (mainHandler == null) {
                mainHandler = HandlerFactory.create(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        return handler;
    }
}
