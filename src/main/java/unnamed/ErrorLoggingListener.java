/*
 * Turns events with an empty origin into "_err" measurement events, logged under the "auto" origin
 * with the current wall-clock time; any other origin only logs an error.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class ErrorLoggingListener implements MeasurementEventListener {
    public final EventDispatcher measurement;

    public ErrorLoggingListener(EventDispatcher eventDispatcher) {
        this.measurement = eventDispatcher;
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle) {
        // TextUtils.isEmpty is true for both null and "", so a missing origin also counts as
        // client-side.
        if (TextUtils.isEmpty(str)) {
            EventDispatcher eventDispatcher = this.measurement;
            ((MeasurementRuntime) eventDispatcher.runtime).clock.getClass();
            eventDispatcher.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
            return;
        }
        Logger4.error("Unexpected call on client side");
    }
}
