/*
 * Holds a log source and a replaceable status sink that starts as a shared no-op sink, which
 * discards flushes and events and reports a null label.
 */
package unnamed;

public final class LogSink {
    public static final NoOpLogSink NO_OP = new NoOpLogSink();
    public final LogSource source;
    /**
     * Until this is replaced, every call reaches NO_OP.
     */
    public StatusSink delegate;

    public LogSink(LogSource source) {
        this.source = source;
        delegate = NO_OP;
    }

    public static final class NoOpLogSink implements StatusSink {
        @Override
        public final void flush() {}

        @Override
        public final String label() {
            return null;
        }

        @Override
        public final void logEvent(long timeNanos, String message) {}
    }
}
