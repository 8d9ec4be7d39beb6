package unnamed;

public interface PlaybackController {
    void addListener(PlayerEvents.Listener listener);

    TagMap getTags();

    long getPositionUs();
}
