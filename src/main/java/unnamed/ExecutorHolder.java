/*
 * Implements seg by handing out three fixed objects: an executor that runs work on the main
 * thread, an r0f wrapping the given ExecutorService, and an xc4 built from that r0f by vw2.c. Each
 * getter returns the same instance on every call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

// Main-thread executor, serial background executor and a dispatcher over it
public final class ExecutorHolder implements seg {
    /**
     * Bound to the main looper, so anything posted through d runs on the main thread.
     */
    public final Handler c = new Handler(Looper.getMainLooper());
    public final ExecutorHolderMainThreadExecutor d = new ExecutorHolderMainThreadExecutor(this);
    public final r0f a;
    public final xc4 b;

    public ExecutorHolder(ExecutorService networkExecutor) {
        this.a = new r0f(networkExecutor);
        // Depends on a, so it must stay after a is assigned.
        this.b = vw2.c(this.a);
    }

    @Override
    public final ExecutorHolderMainThreadExecutor a() {
        return this.d;
    }

    @Override
    public final xc4 b() {
        return this.b;
    }

    @Override
    public final r0f c() {
        return this.a;
    }
}
