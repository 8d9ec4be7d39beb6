package unnamed;

public final class PlaybackStateNotifier implements ListenerHost.Appender {
    public final PlaybackState snapshot;

    public PlaybackStateNotifier(PlaybackState playbackState) {
        this.snapshot = playbackState;
    }

    @Override // unnamed.ListenerHost.Appender
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onPlaybackStateChanged(this.snapshot.playbackState);
    }
}
