/*
 * Events with a non-null origin whose name is not in EventFilter.blockedNames are repacked into a
 * new Bundle holding the name, the timestamp and the original params, then passed to the sink's
 * listener as message 3.
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsEventForwarder2 implements EventListenerHolder {
    public final AnalyticsSink analyticsSink;

    public AnalyticsEventForwarder2(AnalyticsSink analyticsSink) {
        this.analyticsSink = analyticsSink;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        if (origin != null && !EventFilter.blockedNames.contains(name)) {
            Bundle params1 = new Bundle();
            params1.putString("name", name);
            params1.putLong("timestampInMillis", timestamp);
            params1.putBundle("params", params);
            this.analyticsSink.listener.onMessage(3, params1);
        }
    }
}
