/*
 * Contract for a source that reports buffering, loading, duration and seekability, plus a listener
 * typed to the implementation.
 */
package unnamed;

public interface PlaybackPosition {

    public interface Listener<T extends PlaybackPosition> {
        void onChanged(T t);
    }

    long getBufferedUs();

    boolean isLoading();

    boolean isSeekableTo(long positionUs);

    long getDurationUs();

    void seekTo(long positionUs);
}
