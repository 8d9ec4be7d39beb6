/*
 * Calls onMainThread on each registered listener, but only when the caller is on the main looper's
 * thread. Calls from any other thread are passed to reportWrongThread and reach no listener.
 */
package unnamed;

import android.os.Looper;

import java.util.HashSet;

public final class MainThreadNotifier implements ListenerNotifier {
    public final HashSet listeners = new HashSet<>();

    public final void notifyListeners() {
        // the main thread is looked up once and cached
        if (MainThreadHolder.mainThread == null) {
            MainThreadHolder.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() == MainThreadHolder.mainThread) {
            for (MainThreadListener listener : (HashSet<MainThreadListener>) listeners) {
                listener.onMainThread();
            }
            return;
        }
        ThreadChecks.reportWrongThread("Must be called on the Main thread.");
    }
}
