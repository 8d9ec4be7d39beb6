/*
 * Carries one playback error and, when invoked with a PlayerListener, reports it through
 * onPlayerError.
 */
package unnamed;

public final class PlayerErrorEmitter implements ListenerRegistry.Appender {
    public final PlaybackError error;

    public PlayerErrorEmitter(PlayerListener.EventTime eventTime, PlaybackError playbackError) {
        this.error = playbackError;
    }

    @Override
    public final void invoke(Object o) {
        ((PlayerListener) o).onPlayerError(this.error);
    }
}
