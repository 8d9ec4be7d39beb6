package unnamed;

/**
 * Protobuf-lite message with presence bits, a status enum, a name, a repeated list and a flag.
 */
public final class ProtoPayload extends GeneratedMessage implements CopyableMarker2 {
    private static final ProtoPayload DEFAULT_INSTANCE = new ProtoPayload();
    private int presenceBits;
    private int statusCode;
    private String name;
    private ProtoList items;
    private boolean enabled;

    static {
        GeneratedMessage.registerDefaultInstance(ProtoPayload.class, DEFAULT_INSTANCE);
    }

    public ProtoPayload() {
        this.name = "";
        this.items = ProtoArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objectFields = new Object[]{
                    "",
                    "",
                    StatusVerifier.INSTANCE,
                    "",
                    "",
                    ""
                };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objectFields);
            }
            case 3:
                return new ProtoPayload();
            case 4:
                return new SuspendWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final int getKindNumber() {
        int value;
        switch (statusCode) {
            case 0:
                value = 1;
                break;
            case 1:
                value = 2;
                break;
            case 2:
                value = 3;
                break;
            case 3:
                value = 4;
                break;
            case 4:
                value = 5;
                break;
            case 5:
                value = 6;
                break;
            case 6:
                value = 7;
                break;
            default:
                value = 0;
        }
        return value == 0 ? 1 : value;
    }

    public final boolean hasFirstField() {
        return (presenceBits & 1) != 0;
    }

    public final boolean hasSecondField() {
        return (presenceBits & 2) != 0;
    }

    public final boolean hasThirdField() {
        return (presenceBits & 4) != 0;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final ProtoList getItemsList() {
        return items;
    }

    public final int getItemsCount() {
        return items.size();
    }

    public final String getName() {
        return name;
    }

    public static ProtoPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
