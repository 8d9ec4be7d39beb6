/*
 * An exception that passes an IllegalStateException and an ErrorSource straight to
 * TrackedException's constructor.
 */
package unnamed;

public final class WrappedStateException extends TrackedException {
    public WrappedStateException(IllegalStateException illegalStateException, ErrorSource errorSource) {
        super(illegalStateException, errorSource);
    }
}
