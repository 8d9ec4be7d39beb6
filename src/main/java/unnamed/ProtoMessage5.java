package unnamed;

import java.util.List;

public final class ProtoMessage5 extends d5j implements MessageLite {
    private static final ProtoMessage5 DEFAULT_INSTANCE = new ProtoMessage5();
    private int bitField0_;
    private boolean flagged_;
    private ProtobufList items_ = ProtobufArrayList.EMPTY;
    private ProtobufList extras_ = items_;
    private ProtobufList pending_ = extras_;
    private ProtobufList entries_ = pending_;

    static {
        d5j.n(ProtoMessage5.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the lite-runtime method codes: 0 initialization state, 2 schema info,
    // 3 new instance, 4 builder, 5 default instance.
    @Override
    public final Object q(int i) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                Object[] objArr = {"", "", EntryProto.class, "", DetailProto.class, "", ItemProto.class, "", "", EntryProto.class};
                ProtoMessage5 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            }
            if (i2 == 3) {
                return new ProtoMessage5();
            }
            if (i2 == 4) {
                return new DelegatingBinder(DEFAULT_INSTANCE);
            }
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            throw null;
        }
        return (byte) 1;
    }

    public final ProtobufList getPending() {
        return this.pending_;
    }

    public final ProtobufList getItems() {
        return this.items_;
    }

    public final ProtobufList getExtras() {
        return this.extras_;
    }

    public final List getEntries() {
        return this.entries_;
    }

    public final boolean isFlagged() {
        return this.flagged_;
    }

    public final boolean isSet() {
        return (this.bitField0_ & 1) != 0;
    }
}
