/*
 * Logs settings-fetch failures under the FirebaseCrashlytics tag; append does nothing and invoke
 * only null-checks its PlayerListener argument.
 */
package unnamed;

import android.util.Log;

public final class FirebaseSettingsListener implements ListenerHost.Appender, FailureListener, LazyProvider.Listener {
    @Override
    public void append(DeferredProvider publisher) {
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerListener) obj).getClass();
    }

    @Override
    public void onFailure(Exception exc) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }
}
