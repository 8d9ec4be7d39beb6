/*
 * Exposes a boolean flag read through a channel on the device content URI. The flag object is
 * created once, when the class loads, with a default of true.
 */
package unnamed;

import android.net.Uri;

public final class EngagementResetFlag implements BooleanFlagSource {
    public static final BooleanFlag resetAnalyticsFlag;

    static {
        Uri uri = DeviceInfo.getContentUri();
        resetAnalyticsFlag =
                new BaseChannel(uri, true, true).createFlag("measurement.fix_engagement_on_reset_analytics_data", true);
    }

    @Override
    public final boolean isEnabled() {
        // Each call reads the flag's current value.
        return (Boolean) resetAnalyticsFlag.get();
    }
}
