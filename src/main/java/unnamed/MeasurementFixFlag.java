/*
 * Exposes one boolean flag, created once when the class loads, from a content-URI channel with a
 * default of true; isEnabled unboxes its current value.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFixFlag implements LogcatSpamFixFlags {
    public static final BooleanFlag measurementFlag;

    static {
        Uri uri = FlagUris.contentUri();
        measurementFlag = new BaseChannel(uri, true, true).createFlag("measurement.fix_params_logcat_spam", true);
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean) measurementFlag.getValue()).booleanValue();
    }
}
