/*
 * Runs one update on a qka drawable. It does nothing when there is no layer. Otherwise it applies
 * b_4.d() to the layer while holding the drawable's semaphore, and when both qka.k0 and d0 are set
 * it posts h0 to a main-looper handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Semaphore;

public final class LottieAsyncUpdateRunnable implements Runnable {
    public final qka a;

    public LottieAsyncUpdateRunnable(qka drawable) {
        this.a = drawable;
    }

    // Applies the animated value under the semaphore and, when enabled, posts a redraw to the main thread.
    @Override
    public final void run() {
        qka drawable = this.a;
        Semaphore semaphore = drawable.f0;
        ox3 layer = drawable.y;
        if (layer == null) {
            return;
        }
        boolean acquired = false;
        try {
            semaphore.acquire();
            // Set right after acquire, so an interrupted wait leaves it false and finally releases
            // no permit that was never taken.
            acquired = true;
            layer.p(drawable.b_4.d());
            if (qka.k0 && drawable.d0) {
                // The handler and h0 are created together on first use and reused by later runs.
                if (drawable.g0 == null) {
                    drawable.g0 = new Handler(Looper.getMainLooper());
                    drawable.h0 = new pka(drawable);
                }
                drawable.g0.post(drawable.h0);
            }
        } catch (InterruptedException e) {
            return;
        } finally {
            if (acquired) {
                semaphore.release();
            }
        }
    }
}
