/*
 * Lazily creates and returns three process-wide singletons with double-checked locking: a shared
 * service, a shared registry and a dispatcher built on a Handler for the main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class SingletonProvider2 {

    public static SharedService getSharedService() {
        // The unlocked read returns at once when the instance exists; the second check under the
        // class lock makes a thread that waited for the lock reuse the instance that another
        // thread has just created.
        if (SharedService.instance != null) {
            return SharedService.instance;
        }
        synchronized (SharedService.class) {
            if (SharedService.instance == null) {
                SharedService.instance = new SharedService();
            }
            return SharedService.instance;
        }
    }

    public static SharedRegistry getSharedRegistry() {
        if (SharedRegistry.instance != null) {
            return SharedRegistry.instance;
        }
        synchronized (SharedRegistry.class) {
            if (SharedRegistry.instance == null) {
                SharedRegistry.instance = new SharedRegistry();
            }
            return SharedRegistry.instance;
        }
    }

    public static SurfaceTexture2 getMainDispatcher() {
        if (MainDispatcherHolder.instance != null) {
            return MainDispatcherHolder.instance;
        }
        synchronized (MainDispatcherHolder.class) {
            if (MainDispatcherHolder.instance == null) {
                // The Handler is bound to Looper.getMainLooper, so work posted through it runs on
                // the main thread, whichever thread first calls this method.
                MainDispatcherHolder.instance = new SurfaceTexture2(new Handler(Looper.getMainLooper()));
            }
            return MainDispatcherHolder.instance;
        }
    }
}
