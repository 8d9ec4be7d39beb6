package unnamed;

public final class TimingProto extends GeneratedMessage implements CopyableMarker2 {
    private static final TimingProto DEFAULT_INSTANCE;
    private int bitField0;
    private int count_;
    private long duration_;

    static {
        TimingProto timingProto = new TimingProto();
        DEFAULT_INSTANCE = timingProto;
        GeneratedMessage.registerDefaultInstance(TimingProto.class, timingProto);
    }

    public static void setDuration(TimingProto timingProto, long j) {
        timingProto.bitField0 |= 2;
        timingProto.duration_ = j;
    }

    public static TimingProtoBuilder newBuilder() {
        return (TimingProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new TimingProto();
        }
        if (i2 == 4) {
            return new TimingProtoBuilder(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            throw null;
        }
        return DEFAULT_INSTANCE;
    }

    public final int getCount() {
        return this.count_;
    }

    public final long getDuration() {
        return this.duration_;
    }

    public final boolean hasDuration() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 1) != 0;
    }

    public static void setCount(TimingProto timingProto, int i) {
        timingProto.bitField0 |= 1;
        timingProto.count_ = i;
    }
}
