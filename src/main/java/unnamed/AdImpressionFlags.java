/*
 * Registers three boolean flags, each defaulting to true, on one mw3 built from e0j.a(); only the
 * value-to-double flag is kept, and zza() reads it.
 */
package unnamed;

import android.net.Uri;

public final class AdImpressionFlags implements qaj {
    public static final v0j convertValueToDouble;

    static {
        Uri defaultUri = e0j.a();
        mw3 baseChannel = new mw3(defaultUri, true, true);
        convertValueToDouble = baseChannel.m("measurement.service.ad_impression.convert_value_to_double", true);
        // The values returned by these two m calls are not kept.
        baseChannel.m("measurement.service.separate_public_internal_event_blacklisting", true);
        baseChannel.m("measurement.service.ad_impression", true);
    }

    @Override
    public final boolean zza() {
        return (Boolean) convertValueToDouble.b();
    }
}
