package unnamed;

public final class TimedFlag {
    public final long timeMillis;
    public final boolean enabled;

    public TimedFlag(long j, boolean z) {
        this.timeMillis = j;
        this.enabled = z;
    }
}
