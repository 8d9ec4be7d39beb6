package unnamed;

public final class Wrapper {
    public final ForegroundTracker source;

    public Wrapper(ForegroundTracker source) {
        this.source = source;
    }
}
