/*
 * Gives the shared AbstractDecoder logic the flag key
 * com.google.firebase.perf.SdkDisabledVersions; the instance is built with constructor argument 0.
 */
package unnamed;

public final class FirebasePerfSdkDisabledVersions extends AbstractDecoder {
    public static FirebasePerfSdkDisabledVersions instance;

    public FirebasePerfSdkDisabledVersions() {
        super(0);
    }

    @Override
    public final String getFlagName() {
        return "com.google.firebase.perf.SdkDisabledVersions";
    }
}
