package unnamed;

public final class RequestConfig3 {
    public final boolean enabled;
    public final ConnectionPoolConfig connectionPool;
    public final DurationHolder timeouts;
    public final String[] tags;

    public RequestConfig3(RequestConfigBuilder builder) {
        this.enabled = builder.enabled;
        this.connectionPool = builder.connectionPool;
        this.timeouts = builder.timeouts;
        this.tags = builder.tags;
    }

    public static final class RequestConfigBuilder {
        public boolean enabled;
        public final ConnectionPoolConfig connectionPool;
        public final DurationHolder timeouts;
        public String[] tags;

        public RequestConfigBuilder() {
            this.enabled = true;
            this.connectionPool = new ConnectionPoolConfig(5);
            DurationHolder durationHolder = new DurationHolder();
            durationHolder.value = 6000L;
            this.timeouts = durationHolder;
            this.tags = new String[0];
        }
    }
}
