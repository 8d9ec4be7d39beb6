package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlinx.collections.immutable.ImmutableList;

public final class SampleRecord extends ProtoMessage implements CopyableMarker2 {
    private static final SampleRecord defaultInstance;
    private int bitField;
    private double doubleValue;
    private float floatValue;
    private ImmutableList items = ProtoArrayList.EMPTY;
    private String label;
    private long longValue;
    private String name;

    static {
        SampleRecord sampleRecord = new SampleRecord();
        defaultInstance = sampleRecord;
        ProtoMessage.registerDefaultInstance(SampleRecord.class, sampleRecord);
    }

    public SampleRecord() {
        String str = "";
        this.name = str;
        this.label = str;
    }

    public static void addItem(SampleRecord sampleRecord, SampleRecord item) {
        ImmutableList list = sampleRecord.items;
        // The shared list is copied with doubled capacity before the first write.
        if (!list.isModifiable()) {
            int size = list.size();
            sampleRecord.items = list.mutableCopyWithCapacity(size + size);
        }
        sampleRecord.items.add(item);
    }

    public static void clearDoubleValue(SampleRecord sampleRecord) {
        sampleRecord.bitField &= ~16;
        sampleRecord.doubleValue = 0.0;
    }

    public static void clearLongValue(SampleRecord sampleRecord) {
        sampleRecord.bitField &= ~4;
        sampleRecord.longValue = 0L;
    }

    public static void clearItems(SampleRecord sampleRecord) {
        sampleRecord.items = ProtoArrayList.EMPTY;
    }

    public static void clearLabel(SampleRecord sampleRecord) {
        sampleRecord.bitField &= ~2;
        sampleRecord.label = defaultInstance.label;
    }

    public static void setDoubleValue(SampleRecord sampleRecord, double value) {
        sampleRecord.bitField |= 16;
        sampleRecord.doubleValue = value;
    }

    public static void setLongValue(SampleRecord sampleRecord, long value) {
        sampleRecord.bitField |= 4;
        sampleRecord.longValue = value;
    }

    public static void setName(SampleRecord sampleRecord, String value) {
        value.getClass();
        sampleRecord.bitField |= 1;
        sampleRecord.name = value;
    }

    public static void setLabel(SampleRecord sampleRecord, String value) {
        value.getClass();
        sampleRecord.bitField |= 2;
        sampleRecord.label = value;
    }

    public static SampleRecordBuilder newBuilder() {
        return (SampleRecordBuilder) defaultInstance.createBuilder();
    }

    public static void addAllItems(SampleRecord sampleRecord, ArrayList list) {
        ImmutableList current = sampleRecord.items;
        if (!current.isModifiable()) {
            int size = current.size();
            sampleRecord.items = current.mutableCopyWithCapacity(size + size);
        }
        ListSupport.addAll(list, sampleRecord.items);
    }

    public final boolean hasDoubleValue() {
        return (this.bitField & 16) != 0;
    }

    public final boolean hasFloatValue() {
        return (this.bitField & 8) != 0;
    }

    public final boolean hasLabel() {
        return (this.bitField & 2) != 0;
    }

    public final boolean hasLongValue() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasName() {
        return (this.bitField & 1) != 0;
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", SampleRecord.class});
            }
            if (i2 == 3) {
                return new SampleRecord();
            }
            if (i2 != 4) {
                if (i2 == 5) {
                    return defaultInstance;
                }
                throw null;
            }
            return new SampleRecordBuilder(defaultInstance);
        }
        return (byte) 1;
    }

    public final double getDoubleValue() {
        return this.doubleValue;
    }

    public final float getFloatValue() {
        return this.floatValue;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final long getLongValue() {
        return this.longValue;
    }

    public final String getName() {
        return this.name;
    }

    public final String getLabel() {
        return this.label;
    }

    public final List getItemsList() {
        return this.items;
    }
}
