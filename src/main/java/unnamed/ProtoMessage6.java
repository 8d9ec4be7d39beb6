package unnamed;

import java.util.List;

public final class ProtoMessage6 extends GeneratedMessage implements ProtoMessageView {
    private int bitFields;
    private int version_;
    private boolean shadow_;
    private ProtoRecord config_;
    private boolean outline_;
    private boolean border_;
    private boolean enabled_;
    private String name_ = "";
    private ProtoList items_ = ArrayProtoList.EMPTY;
    private static final ProtoMessage6 DEFAULT_INSTANCE;

    public final int getItemCount() {
        return items_.size();
    }

    public final ProtoStringMessage getItem(int i) {
        return (ProtoStringMessage) items_.get(i);
    }

    public final String getName() {
        return name_;
    }

    public final int getVersion() {
        return version_;
    }

    public final ProtoRecord getConfig() {
        ProtoRecord messageInstance = config_;
        return messageInstance == null ? ProtoRecord.getDefaultInstance() : messageInstance;
    }

    public final boolean getOutline() {
        return outline_;
    }

    @Override
    public final Object newMessageByType(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", ProtoStringMessage.class, "", "", "", "", ""};
                ProtoMessage6 protoMessage6 = DEFAULT_INSTANCE;
                return new MessageInfo(protoMessage6, "", objArr);
            case 3:
                return new ProtoMessage6();
            case 4:
                return new ProtoMessage6Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final boolean getBorder() {
        return border_;
    }

    public final boolean getEnabled() {
        return enabled_;
    }

    public final List getItems() {
        return items_;
    }

    static {
        ProtoMessage6 defaultInstance = new ProtoMessage6();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoMessage6.class, defaultInstance);
    }

    public static ProtoMessage6Builder newBuilder() {
        return (ProtoMessage6Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(ProtoMessage6 protoMessage6, String str) {
        protoMessage6.bitFields |= 2;
        protoMessage6.name_ = str;
    }

    public static void setItem(ProtoMessage6 protoMessage6, int i, ProtoStringMessage protoStringMessage) {
        ProtoList list = protoMessage6.items_;
        if (!list.isModifiable()) {
            int size = list.size();
            protoMessage6.items_ = list.mutableCopy(size + size);
        }
        protoMessage6.items_.set(i, protoStringMessage);
    }

    public final boolean hasVersion() {
        return (bitFields & 1) != 0;
    }

    public final boolean hasConfig() {
        return (bitFields & 8) != 0;
    }

    public final boolean hasEnabled() {
        return (bitFields & 64) != 0;
    }
}
