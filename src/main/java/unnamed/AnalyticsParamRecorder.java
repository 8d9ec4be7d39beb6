/*
 * Saves an event's parameters as one URI-style string, together with the time of saving, in
 * measurement storage. It also reports whether a saved time exists and whether that time is older
 * than a configured timeout. storeEventParams writes the string and the time together, and the two
 * checks read that time back.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class AnalyticsParamRecorder {
    public final MeasurementRuntime analytics;

    public AnalyticsParamRecorder(MeasurementRuntime measurementRuntime) {
        this.analytics = measurementRuntime;
    }

    public final void storeEventParams(String name, Bundle params) {
        String encodedQuery;
        MeasurementRuntime runtime = this.analytics;
        TaskExecutor executor = runtime.executor;
        StorageHolder storage = runtime.storage;
        // The runtime must be running and the call must be on its worker thread. When the runtime
        // is restricted, nothing is saved.
        MeasurementRuntime.requireRunning(executor);
        executor.checkOnWorkerThread();
        if (!runtime.isRestricted()) {
            if (params.isEmpty()) {
                encodedQuery = null;
            } else {
                String str = name;
                // An empty name falls back to "auto" as the path. For example, name "" with params
                // {id=7} gives "auto?id=7".
                if (str.isEmpty()) {
                    str = "auto";
                }
                Uri.Builder buildUpon = new Uri.Builder().path(str);
                for (String str2 : params.keySet()) {
                    buildUpon.appendQueryParameter(str2, params.getString(str2));
                }
                encodedQuery = buildUpon.build().toString();
            }
            // An empty bundle yields null here, so the previously stored string and timestamp stay
            // as they were.
            if (!TextUtils.isEmpty(encodedQuery)) {
                MeasurementRuntime.requireInitialized(storage);
                storage.pendingParams.set(encodedQuery);
                LongStore longStore = storage.paramsTimestamp;
                runtime.clock.getClass();
                longStore.set(System.currentTimeMillis());
            }
        }
    }

    public final boolean hasStoredTimestamp() {
        MeasurementRuntime runtime = this.analytics;
        StorageHolder storage = runtime.storage;
        MeasurementRuntime.requireInitialized(storage);
        return storage.paramsTimestamp.get() > 0L;
    }

    public final boolean isTimedOut() {
        if (hasStoredTimestamp()) {
            MeasurementRuntime runtime = this.analytics;
            runtime.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            StorageHolder storage = runtime.storage;
            MeasurementRuntime.requireInitialized(storage);
            // This is true only when a positive save time exists and more than the PARAMS_TIMEOUT
            // flag value, in milliseconds, has passed since it. A stored time of zero or less
            // counts as no save.
            return currentTimeMillis - storage.paramsTimestamp.get() > runtime.config.getLong(null, FlagRegistry.PARAMS_TIMEOUT);
        }
        return false;
    }
}
