/*
 * Holds one boolean measurement flag, created once in the static initializer under the key
 * measurement.remove_conflicting_first_party_apis.dev with false as its second argument. zza()
 * reads its current value through flag.b().
 */
package unnamed;

import android.net.Uri;

public final class FeatureFlagImpl implements MeasurementFlag {
    public static final v0j flag;

    static {
        Uri uri = e0j.a();
        flag = new mw3(uri, true, true).m("measurement.remove_conflicting_first_party_apis.dev", false);
    }

    @Override // unnamed.MeasurementFlag
    public final boolean zza() {
        return ((Boolean) flag.b()).booleanValue();
    }
}
