/*
 * Configuration flag that supplies the tag and key under which a session sampling percentage is
 * read, with a static instance field for sharing.
 */
package unnamed;

public final class SessionSamplingRateFlag extends AbstractDecoder {
    public static SessionSamplingRateFlag instance;

    public SessionSamplingRateFlag() {
        super(0);
    }

    @Override
    public final String currentTag() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    @Override
    public final String currentKey() {
        return "sessions_sampling_percentage";
    }
}
