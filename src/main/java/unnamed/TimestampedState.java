package unnamed;

public final class TimestampedState {
    public final ItemBatch config;
    public final boolean enabled;
    public final long endMillis;
    public final long startMillis;

    public TimestampedState(long j, long j2, boolean z, ItemBatch managedPlaylistConfig) {
        this.startMillis = j;
        this.endMillis = j2;
        this.enabled = z;
        this.config = managedPlaylistConfig;
    }
}
