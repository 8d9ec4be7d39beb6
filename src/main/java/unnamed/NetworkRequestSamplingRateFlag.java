/*
 * Configuration flag whose lookup key names the Firebase Performance network request sampling rate
 * setting.
 */
package unnamed;

public final class NetworkRequestSamplingRateFlag extends ConfigurationFlag {
    /**
     * Public and static with no initializer, so it starts as null.
     */
    public static NetworkRequestSamplingRateFlag instance;

    public NetworkRequestSamplingRateFlag() {
        super(0);
    }

    @Override
    public final String getFlagKey() {
        return "com.google.firebase.perf.NetworkRequestSamplingRate";
    }
}
