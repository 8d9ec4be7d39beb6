package unnamed;

public final class ItemDetails extends d5j implements CopyableMarker2 {
    public static void clearDescription(ItemDetails message) {
        message.bitField0 &= -5;
        message.description = DEFAULT_INSTANCE.description;
    }

    private static final ItemDetails DEFAULT_INSTANCE;

    static {
        ItemDetails itemDetails = new ItemDetails();
        DEFAULT_INSTANCE = itemDetails;
        d5j.n(ItemDetails.class, itemDetails);
    }

    private double price;
    private float weight;
    private long size;
    private long createdAt;
    private String title = "";
    private String description = "";

    public static void setPrice(ItemDetails message, double value) {
        message.bitField0 |= 32;
        message.price = value;
    }

    public static void setSize(ItemDetails message, long value) {
        message.bitField0 |= 8;
        message.size = value;
    }

    public static void setTitle(ItemDetails message, String value) {
        value.getClass();
        message.bitField0 |= 2;
        message.title = value;
    }

    public static void setCreatedAt(ItemDetails message, long value) {
        message.bitField0 |= 1;
        message.createdAt = value;
    }

    public static void setDescription(ItemDetails message, String value) {
        value.getClass();
        message.bitField0 |= 4;
        message.description = value;
    }

    public static EmptyProtoBuilder newBuilder() {
        return (EmptyProtoBuilder) DEFAULT_INSTANCE.h();
    }

    public static void clearPrice(ItemDetails message) {
        message.bitField0 &= -33;
        message.price = 0.0;
    }

    public static void clearSize(ItemDetails message) {
        message.bitField0 &= -9;
        message.size = 0L;
    }
    private int bitField0;

    public final boolean hasPrice() {
        return (bitField0 & 32) != 0;
    }

    public final boolean hasWeight() {
        return (bitField0 & 16) != 0;
    }

    public final boolean hasSize() {
        return (bitField0 & 8) != 0;
    }

    public final boolean hasCreatedAt() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasDescription() {
        return (bitField0 & 4) != 0;
    }

    @Override
    public final Object q(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", "", "", "", "", ""};
                ItemDetails defaultInstance = ItemDetails.DEFAULT_INSTANCE;
                return new ProtoFieldLayout(defaultInstance, "", objects);
            }
            case 3:
                return new ItemDetails();
            case 4:
                return new EmptyProtoBuilder(ItemDetails.DEFAULT_INSTANCE);
            case 5:
                return ItemDetails.DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final double getPrice() {
        return price;
    }

    public final float getWeight() {
        return weight;
    }

    public final long getSize() {
        return size;
    }

    public final long getCreatedAt() {
        return createdAt;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }
}
