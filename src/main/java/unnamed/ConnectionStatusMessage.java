package unnamed;

public final class ConnectionStatusMessage extends CompactMessage implements CopyableMarker2 {
    private static final ConnectionStatusMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    private WishlistActionHandler first;
    private WishlistActionHandler second;
    private int status;

    static {
        ConnectionStatusMessage connectionStatusMessage = new ConnectionStatusMessage();
        DEFAULT_INSTANCE = connectionStatusMessage;
        CompactMessage.registerDefault(ConnectionStatusMessage.class, connectionStatusMessage);
    }

    public static void setStatus(ConnectionStatusMessage connectionStatusMessage, int i) {
        connectionStatusMessage.bitField0 |= 1;
        connectionStatusMessage.status = i;
    }

    public static void setFirst(ConnectionStatusMessage connectionStatusMessage, WishlistActionHandler wishlistActionHandler) {
        connectionStatusMessage.first = wishlistActionHandler;
        connectionStatusMessage.bitField0 |= 2;
    }

    public static void setEnabled(ConnectionStatusMessage connectionStatusMessage, boolean z) {
        connectionStatusMessage.bitField0 |= 8;
        connectionStatusMessage.enabled = z;
    }

    public static void setSecond(ConnectionStatusMessage connectionStatusMessage, WishlistActionHandler wishlistActionHandler) {
        connectionStatusMessage.second = wishlistActionHandler;
        connectionStatusMessage.bitField0 |= 4;
    }

    public static ConnectionStatusBuilder newBuilder() {
        return (ConnectionStatusBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final WishlistActionHandler getFirst() {
        return this.first == null ? WishlistActionHandler.getDefault() : this.first;
    }

    public final WishlistActionHandler getSecond() {
        return this.second == null ? WishlistActionHandler.getDefault() : this.second;
    }

    public final int getStatus() {
        return this.status;
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasSecond() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasStatus() {
        return (this.bitField0 & 1) != 0;
    }

    @Override
    public final Object dispatch(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ConnectionStatusMessage();
            case 4:
                return new ConnectionStatusBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
