/*
 * Holds protocol-buffer style field values keyed by FieldDescriptor in a FieldEntryMap, and
 * supplies the static size and write routines for a single value of each wire field type.
 * computeFieldSize and writeField are both built on the same WireFieldType ordinals, so a change
 * to one case usually needs the matching change in the other. Instances start mutable;
 * makeImmutable freezes nested generated messages and then the map. Equality and hashing depend
 * only on the stored fields.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;

public final class FieldSet<T extends FieldSet.FieldDescriptor<T>> {
    /**
     * Built in the static block through FieldSet(int): an empty, already immutable set held in a
     * single static field.
     */
    public static final FieldSet DEFAULT_INSTANCE;
    public final FieldEntryMap fields;
    /**
     * When true, extensionIterator wraps its iterator in LazyValue.EntryIterator, and clone copies
     * the flag across.
     */
    public boolean hasLazyField;
    /**
     * Once true, makeImmutable returns at once, so freezing happens at most one time.
     */
    public boolean immutable;
    
    public FieldSet() {
        this.fields = new FieldEntryMap(16);
    }
    
    /**
     * Builds an empty set and freezes it at once; the second makeImmutable call returns early
     * because immutable is already true.
     */
    public FieldSet(final int n) {
        this.fields = new FieldEntryMap(0);
        this.makeImmutable();
        this.makeImmutable();
    }
    
    public static int computeElementSize(final FieldDescriptor<?> fieldDescriptor, final Object o) {
        fieldDescriptor.getClass();
        return computeFieldSize(null, 0, o);
    }
    
    // Always ends in a NullPointerException.
    public static int computeExtensionSize(final Map.Entry entry) {
        ProtoOutput.tagSize(1);
        final FieldDescriptor key = (FieldDescriptor)entry.getKey();
        entry.getValue();
        key.getValueType();
        throw null;
    }
    
    // Always ends in a NullPointerException.
    public static <T extends FieldDescriptor<T>> boolean checkExtensionInitialized(final Map.Entry<T, Object> entry) {
        entry.getKey().getValueType();
        throw null;
    }
    
    /**
     * Returns the tag size plus the encoded value size; GROUP doubles the tag part because a group
     * is framed by a start tag and an end tag, as writeField shows.
     */
    public static int computeFieldSize(final WireFieldType type, final int number, final Object o) {
        int tagSize = ProtoOutput.tagSize(number);
        if (type == WireFieldType.GROUP) {
            tagSize *= 2;
        }
        // Starts at 1 so the boolean case, which only null-checks its value, counts a single byte.
        int valueSize = 1;
        int size;
        switch (type.ordinal()) {
            // Fixed-width cases (0, 1, 5, 6, 14, 15) only null-check the boxed value and use a
            // constant 8 or 4 bytes, so the value itself never changes the size.
            case 0: {
                ((Double)o).getClass();
                valueSize = 8;
                break;
            }
            case 1: {
                ((Float)o).getClass();
                valueSize = 4;
                break;
            }
            case 2: {
                valueSize = ProtoOutput.varint64Size((Long)o);
                break;
            }
            case 3: {
                valueSize = ProtoOutput.varint64Size((Long)o);
                break;
            }
            case 4: {
                valueSize = ProtoOutput.int32Size((Integer)o);
                break;
            }
            case 5: {
                ((Long)o).getClass();
                valueSize = 8;
                break;
            }
            case 6: {
                ((Integer)o).getClass();
                valueSize = 4;
                break;
            }
            case 7: {
                ((Boolean)o).getClass();
                break;
            }
            // Length-delimited cases add a varint length prefix to the payload: a 5-byte
            // ByteSequence or array costs varint32Size(5) + 5, while a String goes through
            // stringSize.
            case 8: {
                if (o instanceof ByteSequence) {
                    size = ((ByteSequence)o).size();
                    valueSize = ProtoOutput.varint32Size(size) + size;
                    break;
                }
                valueSize = ProtoOutput.stringSize((String)o);
                break;
            }
            case 9: {
                // Here the message bytes are counted with no length prefix, unlike case 10.
                valueSize = ((ProtoMessage)o).serializedSize();
                break;
            }
            case 10: {
                // A LazyValue is sized by lazyFieldSize; any other message counts serializedSize
                // plus the varint of that size.
                if (o instanceof LazyValue) {
                    valueSize = ProtoOutput.lazyFieldSize((LazyValue)o);
                    break;
                }
                size = ((ProtoMessage)o).serializedSize();
                valueSize = ProtoOutput.varint32Size(size) + size;
                break;
            }
            case 11: {
                if (o instanceof ByteSequence) {
                    size = ((ByteSequence)o).size();
                    valueSize = ProtoOutput.varint32Size(size) + size;
                    break;
                }
                size = ((byte[])o).length;
                valueSize = ProtoOutput.varint32Size(size) + size;
                break;
            }
            case 12: {
                valueSize = ProtoOutput.varint32Size((Integer)o);
                break;
            }
            case 13: {
                // An enum counts the varint of its number whether it arrives as an EnumValue or a
                // raw Integer.
                valueSize = o instanceof ProtoInternal.EnumValue ? ProtoOutput.int32Size(((ProtoInternal.EnumValue)o).number()) : ProtoOutput.int32Size(((Integer)o).intValue());
                break;
            }
            case 14: {
                ((Integer)o).getClass();
                valueSize = 4;
                break;
            }
            case 15: {
                ((Long)o).getClass();
                valueSize = 8;
                break;
            }
            case 16: {
                // ZigZag mapping keeps small negatives short: -1 maps to (-1 >> 31) ^ (-2) = 1 and
                // 1 maps to 2, so each needs one varint byte.
                final int intValue = (Integer)o;
                valueSize = ProtoOutput.varint32Size(intValue >> 31 ^ intValue << 1);
                break;
            }
            case 17: {
                // The 64-bit form shifts by 63; -2 maps to (-1) ^ (-4) = 3.
                final long longValue = (Long)o;
                valueSize = ProtoOutput.varint64Size(longValue >> 63 ^ longValue << 1);
                break;
            }
            default: {
                StateErrors.raise("There is no way to get here, but the compiler thinks otherwise.");
                valueSize = 0;
                break;
            }
        }
        return valueSize + tagSize;
    }
    
    /**
     * Writes tag and value for one field; the tag's wire type comes from type.wireType, except
     * GROUP, which writes a start tag with wire type 3, the message body, then an end tag with
     * wire type 4, and returns before the switch.
     */
    public static void writeField(final ProtoOutput output, final WireFieldType type, final int n, final Object o) {
        if (type == WireFieldType.GROUP) {
            final ProtoMessage message = (ProtoMessage)o;
            output.writeTag(n, 3);
            message.writeTo(output);
            output.writeTag(n, 4);
            return;
        }
        output.writeTag(n, type.wireType);
        // Ordinals that share an encoding share a branch: 2 and 3 as 64-bit varints, 5 and 15 as
        // fixed64, 6 and 14 as fixed32.
        switch (type.ordinal()) {
            case 2:
            case 3: {
                output.writeVarint64((long)o);
                break;
            }
            case 4: {
                output.writeInt32((int)o);
                break;
            }
            case 5:
            case 15: {
                output.writeFixed64((long)o);
                break;
            }
            case 6:
            case 14: {
                output.writeFixed32((int)o);
                break;
            }
            case 0: {
                // Floating values are written as their raw IEEE bit patterns, so NaN payload bits
                // are kept as they are.
                output.writeFixed64(Double.doubleToRawLongBits((double)o));
                break;
            }
            case 1: {
                output.writeFixed32(Float.floatToRawIntBits((float)o));
                break;
            }
            case 7: {
                // A boolean becomes one byte, 1 for true and 0 for false, matching the single byte
                // computeFieldSize counts.
                output.writeRawByte((byte)(((boolean)o) ? 1 : 0));
                break;
            }
            case 8: {
                if (o instanceof ByteSequence) {
                    output.writeBytes((ByteSequence)o);
                    break;
                }
                output.writeString((String)o);
                break;
            }
            case 9: {
                ((ProtoMessage)o).writeTo(output);
                break;
            }
            case 10: {
                output.writeMessage((ProtoMessage)o);
                break;
            }
            case 11: {
                if (o instanceof ByteSequence) {
                    output.writeBytes((ByteSequence)o);
                    break;
                }
                final byte[] array = (byte[])o;
                // A byte array is written with its full length; ByteSequence values go through
                // writeBytes instead.
                output.writeByteArray(array, array.length);
                break;
            }
            case 12: {
                output.writeVarint32(((Integer)o).intValue());
                break;
            }
            case 13: {
                if (o instanceof ProtoInternal.EnumValue) {
                    output.writeInt32(((ProtoInternal.EnumValue)o).number());
                    break;
                }
                output.writeInt32((int)o);
                break;
            }
            case 16: {
                final int i = (int)o;
                // Same ZigZag mapping as computeFieldSize, so -1 is written as varint 1.
                output.writeVarint32(i >> 31 ^ i << 1);
                break;
            }
            case 17: {
                final long longVal = (long)o;
                output.writeVarint64(longVal >> 63 ^ longVal << 1);
                break;
            }
        }
    }
    
    @Override
    public final FieldSet<T> clone() {
        final FieldSet fieldSet = new FieldSet();
        final FieldEntryMap fields = this.fields;
        if (fields.entries.size() > 0) {
            final Map.Entry entry = fields.entryAt(0);
            fieldSet.setField((FieldDescriptor)entry.getKey(), entry.getValue());
            throw null;
        }
        final Iterator iterator = fields.overflowEntries().iterator();
        if (iterator.hasNext()) {
            final Map.Entry entry2 = (Map.Entry)iterator.next();
            fieldSet.setField((FieldDescriptor)entry2.getKey(), entry2.getValue());
            throw null;
        }
        fieldSet.hasLazyField = this.hasLazyField;
        return fieldSet;
    }
    
    public final boolean isInitialized() {
        final FieldEntryMap fields = this.fields;
        if (fields.entries.size() > 0) {
            checkExtensionInitialized((Map.Entry)fields.entryAt(0));
            throw null;
        }
        final Iterator iterator = fields.overflowEntries().iterator();
        if (iterator.hasNext()) {
            checkExtensionInitialized((Map.Entry)iterator.next());
            throw null;
        }
        return true;
    }
    
    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldSet)) {
            return false;
        }
        // Only the entry maps are compared; hasLazyField and immutable are ignored, which keeps
        // equals consistent with hashCode.
        final FieldEntryMap fields = this.fields;
        final FieldEntryMap fields2 = ((FieldSet)o).fields;
        boolean b2 = b;
        if (!fields.equals(fields2)) {
            b2 = false;
        }
        return b2;
    }
    
    /**
     * With hasLazyField set, the entry-set iterator becomes the source of a new
     * LazyValue.EntryIterator; otherwise the entry-set iterator is returned as it is.
     */
    public final Iterator<Map.Entry<T, Object>> extensionIterator() {
        final boolean hasLazyField = this.hasLazyField;
        final SortedEntryMap fields = this.fields;
        if (hasLazyField) {
            final Iterator iterator = ((SortedEntryMap.EntrySet)fields.entrySet()).iterator();
            final LazyValue.EntryIterator b = new LazyValue.EntryIterator();
            b.source = iterator;
            return b;
        }
        return ((SortedEntryMap.EntrySet)fields.entrySet()).iterator();
    }
    
    /**
     * Freezes each GeneratedProtoMessage value first, through its schema from SchemaRegistry and
     * then markImmutable, and only afterwards freezes the map and sets the flag; the index loop
     * walks fields.entries through entryAt.
     */
    public final void makeImmutable() {
        if (this.immutable) {
            return;
        }
        final FieldEntryMap fields = this.fields;
        for (int i = 0; i < fields.entries.size(); ++i) {
            final Map.Entry<Object, Object> entry = fields.entryAt(i);
            if (entry.getValue() instanceof GeneratedProtoMessage) {
                final GeneratedProtoMessage message = (GeneratedProtoMessage)entry.getValue();
                message.getClass();
                SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                message.markImmutable();
            }
        }
        this.fields.makeImmutable();
        this.immutable = true;
    }
    
    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }
    
    // Always ends in a NullPointerException.
    public final void mergeExtension(final Map.Entry<T, Object> entry) {
        final FieldDescriptor key = entry.getKey();
        final Object value = entry.getValue();
        if (value instanceof LazyValue) {
            ((LazyValue)value).resolve(null);
        }
        key.getClass();
        key.getValueType();
        throw null;
    }
    
    // Always ends in a NullPointerException.
    public final void setField(final T descriptor, final Object value) {
        descriptor.getClass();
        descriptor.getClass();
        final Charset charset = ProtoInternal.charset;
        value.getClass();
        throw null;
    }
    
    static {
        DEFAULT_INSTANCE = new FieldSet(0);
    }
    
    /**
     * Descriptors compare against their own type, and getValueType tells which Java value type a
     * field holds.
     */
    public interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T>
    {
        JavaValueType getValueType();
    }
}
