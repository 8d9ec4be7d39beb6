/*
 * Posts runnables after a delay on a handler bound to the main looper, and cancel removes every
 * pending post of that same Runnable instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadScheduler {
    public final Handler mainHandler = HandlerFactory.createAsync(Looper.getMainLooper());

    public final void cancel(Runnable runnable) {
        this.mainHandler.removeCallbacks(runnable);
    }

    public final void post(Runnable runnable, long delayMillis) {
        this.mainHandler.postDelayed(runnable, delayMillis);
    }
}
