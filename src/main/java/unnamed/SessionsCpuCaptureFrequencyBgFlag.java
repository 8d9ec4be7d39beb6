/*
 * Config flag for the background CPU capture frequency in milliseconds. It is read under a local
 * cache key and a remote config key, and is constructed with 0 for the parent.
 */
package unnamed;

public final class SessionsCpuCaptureFrequencyBgFlag extends ConfigFlag {
    public static SessionsCpuCaptureFrequencyBgFlag instance;

    public SessionsCpuCaptureFrequencyBgFlag() {
        super(0);
    }

    @Override
    public final String getCacheKey() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String getRemoteConfigKey() {
        return "sessions_cpu_capture_frequency_bg_ms";
    }
}
