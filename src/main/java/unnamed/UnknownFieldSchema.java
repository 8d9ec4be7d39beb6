/*
 * Protobuf lite schema for a message's unknown fields. It reads and replaces the unknownFields
 * field on a LiteMessage, measures and writes the fields as plain fields or as MessageSet items,
 * and merges two sets. The MessageSet size is memoized in memoizedSize, with -1 meaning not yet
 * computed.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSchema extends FieldSchema {
    @Override
    public final UnknownFields getFromMessage(Object message) {
        return ((LiteMessage) message).unknownFields;
    }

    @Override
    public final int getSerializedSize(Object fields) {
        return ((UnknownFields) fields).serializedSize();
    }

    @Override
    public final int getMessageSetSerializedSize(Object obj) {
        UnknownFields fields = (UnknownFields) obj;
        // The cached size is returned as is; code that changes the fields must reset memoizedSize
        // to -1, or the old size is reused.
        int memoized = fields.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int i = 0; i < fields.count; i++) {
            // A protobuf tag is the field number shifted left three bits over the wire type, so
            // tag 42 gives field 5.
            int fieldNumber = fields.tags[i] >>> 3;
            ByteSequence bytes = (ByteSequence) fields.objects[i];
            // Each MessageSet item is a group: start and end tags for field 1, a field-2 tag with
            // the type id as a varint, and the field-3 payload.
            int headerSize = (OutputEncoder.computeTagSize(1) * 2) + OutputEncoder.computeTagSize(2) + OutputEncoder.computeUInt32SizeNoTag(fieldNumber);
            int byteCount = bytes.size();
            // The payload costs its tag, its varint length and its bytes; every entry is cast to
            // ByteSequence here.
            size += OutputEncoder.computeTagSize(3) + OutputEncoder.computeUInt32SizeNoTag(byteCount) + byteCount + headerSize;
        }
        // The total is cached so repeated calls skip the loop.
        fields.memoizedSize = size;
        return size;
    }

    @Override
    public final void makeImmutable(Object message) {
        ((LiteMessage) message).unknownFields.mutable = false;
    }

    @Override
    public final UnknownFields merge(Object obj, Object obj2) {
        UnknownFields first = (UnknownFields) obj;
        UnknownFields second = (UnknownFields) obj2;
        UnknownFields empty = UnknownFields.DEFAULT;
        // An empty second set changes nothing, so first is returned as is.
        if (empty.equals(second)) {
            return first;
        }
        // When first is the shared DEFAULT, the entries are copied into new arrays so that DEFAULT
        // is never written to.
        if (empty.equals(first)) {
            int total = first.count + second.count;
            int[] tags = Arrays.copyOf(first.tags, total);
            System.arraycopy(second.tags, 0, tags, first.count, second.count);
            Object[] objects = Arrays.copyOf(first.objects, total);
            System.arraycopy(second.objects, 0, objects, first.count, second.count);
            return new UnknownFields(total, tags, objects, true);
        }
        if (second.equals(empty)) {
            return first;
        }
        // A mutable first set is extended in place, and the same object is returned.
        if (first.mutable) {
            int total = first.count + second.count;
            int[] tags = first.tags;
            if (total > tags.length) {
                int count = first.count;
                // Capacity grows by half of the current count, at least to the needed total: count
                // 10 and total 20 gives 20; count 10 and total 12 gives 15.
                int capacity = count / 2 + count;
                if (capacity < total) {
                    capacity = total;
                }
                // Capacity is never below 8, so count 2 and total 3 gives 8.
                if (capacity < 8) {
                    capacity = 8;
                }
                first.tags = Arrays.copyOf(tags, capacity);
                first.objects = Arrays.copyOf(first.objects, capacity);
            }
            System.arraycopy(second.tags, 0, first.tags, first.count, second.count);
            System.arraycopy(second.objects, 0, first.objects, first.count, second.count);
            // Entries from second are appended after first's, keeping their order.
            first.count = total;
            return first;
        }
        // Reached when first is neither empty nor mutable; Errors.fail is called and null is
        // returned if it returns.
        Errors.fail();
        return null;
    }

    @Override
    public final void setToMessage(Object message, Object fields) {
        ((LiteMessage) message).unknownFields = (UnknownFields) fields;
    }

    @Override
    public final void writeAsMessageSetTo(Object obj, FieldWriter writer) {
        UnknownFields fields = (UnknownFields) obj;
        for (int i = 0; i < fields.count; i++) {
            int fieldNumber = fields.tags[i] >>> 3;
            Object value = fields.objects[i];
            StreamFieldWriter streamWriter = (StreamFieldWriter) writer;
            // Byte entries are written as raw MessageSet extensions; any other entry is cast to
            // MessageContent and written as a message.
            boolean isBytes = value instanceof ByteSequence;
            OutputEncoder output = streamWriter.output;
            if (isBytes) {
                output.writeRawMessageSetExtension(fieldNumber, (ByteSequence) value);
            } else {
                output.writeMessageSetExtension(fieldNumber, (MessageContent) value);
            }
        }
    }

    @Override
    public final void writeTo(Object fields, FieldWriter writer) {
        ((UnknownFields) fields).writeTo(writer);
    }
}
