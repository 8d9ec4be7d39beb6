package unnamed;

public final class TrackingEventProto extends d5j
    implements s7j {
    private int bitField0;
    private String name;
    private String title;
    private String description;
    private String url;
    private int count;
    private static final TrackingEventProto DEFAULT_INSTANCE;

    public TrackingEventProto() {
        name = "";
        title = "";
        description = "";
        url = "";
    }

    static {
        TrackingEventProto defaultInstance;
        defaultInstance = new TrackingEventProto();
        DEFAULT_INSTANCE = defaultInstance;

        d5j.n(TrackingEventProto.class, DEFAULT_INSTANCE);
    }

    public static TrackingEventProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the message runtime's requests by their number.
    @Override
    public final Object q(int methodToInvoke) {
        Object result;
        switch(methodToInvoke - 1) {
            case 0:
                result = (byte)1;
                return result;
            case 2:
                Object[] fields = new Object[]{"", "", "", "", "", ""};
                TrackingEventProto defaultInstance;
                defaultInstance = DEFAULT_INSTANCE;
                return new j8j(defaultInstance, "", fields);
            case 3:
                result = new TrackingEventProto();
                return result;
            case 4:
                return new TrackingEventProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 1:
            default:
                throw null;
        }
    }

    public final int getCount() {
        return count;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getName() {
        return this.name;
    }

}
