/*
 * An Executor that hands each runnable to a handler built on the main looper. Execution therefore
 * happens on the main thread rather than on the calling thread.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final MainHandler handler;

    public MainThreadExecutor() {
        MainHandler mainHandler = new MainHandler(Looper.getMainLooper());
        Looper.getMainLooper();
        this.handler = mainHandler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
