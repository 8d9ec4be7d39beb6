package unnamed;

import java.util.List;

public final class ProtoMessage extends GeneratedMessage implements ProtoMessageOrBuilder {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int zzd;
    private long zze;
    private int zzg;
    private boolean zzl;
    private ProtoMessage5 zzq;
    private DetailsAProto zzr;
    private TrackingEventProto zzs;
    private DetailsBProto zzt;
    private DetailsCProto zzu;
    private String zzf = "";
    private ProtoList zzh = ProtoArrayList.EMPTY;
    private ProtoList zzi = zzh;
    private ProtoList zzj = zzh;
    private String zzk = "";
    private ProtoList zzm = zzh;
    private ProtoList zzn = zzh;
    private String zzo = "";
    private String zzp = "";

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    public static void clearTagsA(ProtoMessage protoMessage) {
        protoMessage.zzj = ProtoArrayList.EMPTY;
    }

    public static void clearTagsB(ProtoMessage protoMessage) {
        protoMessage.zzm = ProtoArrayList.EMPTY;
    }

    public static void setItem(ProtoMessage protoMessage, int i, ProtoMessageFlags protoMessageFlags) {
        ProtoList items = protoMessage.zzi;
        // Copy the list before writing if it is the shared immutable instance
        if (!items.isModifiable()) {
            int size = items.size();
            protoMessage.zzi = items.mutableCopyWithCapacity(size + size);
        }
        protoMessage.zzi.set(i, protoMessageFlags);
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getNote() {
        return this.zzo;
    }

    public final ProtoList getTagsAList() {
        return this.zzj;
    }

    public final ProtoList getTagsCList() {
        return this.zzn;
    }

    public final ProtoList getTagsBList() {
        return this.zzm;
    }

    public final List getValuesList() {
        return this.zzh;
    }

    public final boolean hasHeader() {
        return (this.zzd & 0x80) != 0;
    }

    public final boolean hasCount() {
        return (this.zzd & 2) != 0;
    }

    public final boolean hasSummary() {
        return (this.zzd & 0x200) != 0;
    }

    public final boolean hasTimestamp() {
        return (this.zzd & 1) != 0;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ValueProto.class, "", ProtoMessageFlags.class, "", AttributeProto.class, "", "", "", SegmentProto.class, "", MetricProto.class, "", "", "", "", "", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final int getTagsBCount() {
        return this.zzm.size();
    }

    public final int getItemsCount() {
        return this.zzi.size();
    }

    public final long getTimestamp() {
        return this.zze;
    }

    public final ProtoMessage5 getHeader() {
        ProtoMessage5 header = this.zzq;
        return header == null ? ProtoMessage5.getDefaultInstance() : header;
    }

    public final ProtoMessageFlags getItems(int i) {
        return (ProtoMessageFlags) this.zzi.get(i);
    }

    public final TrackingEventProto getSummary() {
        TrackingEventProto summary = this.zzs;
        return summary == null ? TrackingEventProto.getDefaultInstance() : summary;
    }

    public final String getLabel() {
        return this.zzf;
    }
}
