package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemListMessage extends GeneratedMessage implements CopyableMarker2 {
    private static final ItemListMessage DEFAULT_INSTANCE;

    private int bitField0;
    private int kind;
    private String name;
    private String label;
    private ProtoList items;

    static {
        DEFAULT_INSTANCE = new ItemListMessage();
        GeneratedMessage.registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    public ItemListMessage() {
        items = ProtoLists.EMPTY_LIST;
        name = "";
        label = "";
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", Item.class, "", "", "", ItemInfo.ITEM};
                ItemListMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);
            case 3:
                return new ItemListMessage();
            case 4:
                return new EmptyProtoMessage(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final boolean hasName() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasLabel() {
        return (bitField0 & 2) != 0;
    }

    public final int getItemsCount() {
        return items.size();
    }

    public final Item getItem(int index) {
        return (Item) items.get(index);
    }

    public final String getName() {
        return name;
    }

    public final String getLabel() {
        return label;
    }

    public final List getItemsList() {
        return items;
    }

    public static EmptyProtoMessage newBuilder() {
        return (EmptyProtoMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public static EmptyProtoMessage newBuilder(ItemListMessage message) {
        MessageBuilder builder = DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(message);
        return (EmptyProtoMessage) builder;
    }

    public final void ensureItemsMutable() {
        ProtoList current = items;
        if (!current.isMutable()) {
            int size = current.size();
            items = current.mutableCopyWithCapacity(size + size);
        }
    }

    public static void setName(ItemListMessage message, String value) {
        value.getClass();
        message.bitField0 |= 1;
        message.name = value;
    }

    public static void setLabel(ItemListMessage message, String value) {
        value.getClass();
        message.bitField0 |= 2;
        message.label = value;
    }

    public static void addItem(ItemListMessage message, Item value) {
        message.ensureItemsMutable();
        message.items.add(value);
    }

    public static void addAllItems(ItemListMessage message, ArrayList values) {
        message.ensureItemsMutable();
        Lists.addAll(values, message.items);
    }

    public static void setItemsAt(ItemListMessage message, int index, Item value) {
        message.ensureItemsMutable();
        message.items.set(index, value);
    }

    public static void clearItems(ItemListMessage message) {
        message.items = ProtoLists.EMPTY_LIST;
    }
}
