/*
 * Event that passes the captured snapshot's error to each listener's onPlayerErrorChanged.
 */
package unnamed;

public final class PlayerErrorForwarder implements ListenerRegistry.Event {
    public final PlaybackSnapshot player;

    public PlayerErrorForwarder(PlaybackSnapshot player) {
        this.player = player;
    }

    @Override
    public final void invoke(Object o) {
        ((PlayerApi.Listener) o).onPlayerErrorChanged(this.player.error);
    }
}
