/*
 * When run, logs a FirebaseMessaging warning naming the action of the held request's intent, then
 * calls d(null) on the request's b field.
 */
package unnamed;

import android.util.Log;

public final class IntentTimeoutTask implements Runnable {
    public final xxh.a intentHolder;

    public IntentTimeoutTask(xxh.a request) {
        this.intentHolder = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        xxh.a request = this.intentHolder;
        Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction() + " finishing.");
        request.b.d(null);
    }
}
