/*
 * Receives an analytics event's name, source, parameter bundle and timestamp for interception.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventInterceptor {
    void interceptEvent(String name, String source, Bundle bundle, long timestamp);
}
