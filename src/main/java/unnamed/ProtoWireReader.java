/*
 * Decodes protocol-buffer wire data directly from a byte array. Each reader takes a start position
 * and returns the position just past what it read, while the decoded value goes into a shared
 * ParseResult. That means intValue for 32-bit varints, longValue for 64-bit varints, and value for
 * strings, bytes and messages. Callers must read that field before the next call, since the next
 * read overwrites it. Tags split into a field number and a wire type, and the wire type chooses
 * how to read, keep or skip a field.
 */
package unnamed;

import java.util.List;

public final class ProtoWireReader {
    /**
     * The local named length is the position just after the varint size prefix. For example,
     * prefix 3 read at position 10 gives bytes 11..13 and returns 14.
     */
    public static int readBytes(byte[] data, int position, ParseResult result) throws InvalidProtocolBuffer {
        int length = readVarint32(data, position, result);
        int size = result.intValue;
        if (size < 0) {
            throw InvalidProtocolBuffer.negativeSize();
        } else if (size > data.length - length) {
            throw InvalidProtocolBuffer.truncatedMessage();
        } else if (size == 0) {
            // An empty payload reuses the shared empty ByteString instead of copying.
            result.value = ByteString.EMPTY;
            return length;
        } else {
            result.value = ByteString.copyFrom(data, length, size);
            return length + size;
        }
    }

    public static int readFixed32(byte[] data, int position) {
        int byte0 = data[position] & 0xFF;
        int byte1 = data[position + 1] & 0xFF;
        int byte2 = data[position + 2] & 0xFF;
        int byte3 = data[position + 3] & 0xFF;
        // Little-endian: byte0 is least significant, so bytes 01 02 00 00 give 0x0201 = 513. A
        // high bit in byte3 lands in the sign bit, so such values come out negative.
        return ((byte0 | byte1 << 8 | byte2 << 16) | byte3 << 24);
    }

    public static long readFixed64(byte[] data, int position) {
        long byte0 = data[position] & 0xFFL;
        long byte1 = data[position + 1] & 0xFFL;
        long byte2 = data[position + 2] & 0xFFL;
        long byte3 = data[position + 3] & 0xFFL;
        long byte4 = data[position + 4] & 0xFFL;
        long byte5 = data[position + 5] & 0xFFL;
        long byte6 = data[position + 6] & 0xFFL;
        long byte7 = data[position + 7] & 0xFFL;
        // Same little-endian order over eight bytes. Masking each byte with 0xFFL before shifting
        // stops a negative byte from filling the higher bits with sign bits.
        return (((byte6 << 48) | (byte0 | byte1 << 8 | byte2 << 16 | byte3 << 24
                | byte4 << 32 | byte5 << 40) | byte7 << 56));
    }

    /**
     * Reads one length-delimited message, then keeps reading while the next varint equals tag.
     * Consecutive entries of a repeated field therefore go into the list in a single call, each
     * made immutable before it is added.
     */
    public static int readMessageList(MessageSchema2<?> schema, int tag, byte[] data, int position, int endPosition,
                        Internal.ProtobufList<?> list, ParseResult result) throws InvalidProtocolBuffer {
        Object message = schema.newInstance();
        int nextPosition = readMessage(message, schema, data, position, endPosition, result);
        ((MessageSchema2) schema).makeImmutable(message);
        result.value = message;
        ((List) list).add(message);
        while (nextPosition < endPosition) {
            int oldPosition = nextPosition;
            nextPosition = readVarint32(data, nextPosition, result);
            if (tag != result.intValue) {
                // A different tag belongs to the next field, so the position rewinds to before
                // that tag and the caller reads it again.
                nextPosition = oldPosition;
                break;
            }
            message = schema.newInstance();
            nextPosition = readMessage(message, schema, data, nextPosition, endPosition, result);
            ((MessageSchema2) schema).makeImmutable(message);
            result.value = message;
            ((List) list).add(message);
        }
        return nextPosition;
    }

    /**
     * Java's String constructor with a Charset replaces malformed UTF-8 sequences with the
     * replacement character rather than throwing.
     */
    public static int readString(byte[] data, int position, ParseResult result) throws InvalidProtocolBuffer {
        int length = readVarint32(data, position, result);
        int size = result.intValue;
        if (size < 0) {
            throw InvalidProtocolBuffer.negativeSize();
        } else if (size == 0) {
            result.value = "";
            return length;
        } else {
            result.value = new String(data, length, size, Internal.UTF_8);
            return length + size;
        }
    }

    /**
     * Same framing as readString, but the decoding goes through Utf8Codec.PROCESSOR instead of the
     * JDK charset.
     */
    public static int readUtf8String(byte[] data, int position, ParseResult result) throws InvalidProtocolBuffer {
        int length = readVarint32(data, position, result);
        int size = result.intValue;
        if (size < 0) {
            throw InvalidProtocolBuffer.negativeSize();
        } else if (size == 0) {
            result.value = "";
            return length;
        } else {
            String str = Utf8Codec.PROCESSOR.decodeUtf8(data, length, size);
            result.value = str;
            return length + size;
        }
    }

    /**
     * Stores the field's value in unknownFields under its full tag, reading it according to its
     * wire type, and returns the position after it.
     */
    public static int readUnknownField(int tag, byte[] data, int position, int endPosition, UnknownFieldSet unknownFields, ParseResult result) throws InvalidProtocolBuffer {
        // the field number sits above the low three wire-type bits
        if (tag >>> 3 == 0) {
            throw InvalidProtocolBuffer.invalidTag();
        } else
            switch (tag & 7) {
                // Wire type 0 is a varint, read at full 64 bits so large values are kept.
                case 0: {
                    int nextPosition = readVarint64(data, position, result);
                    unknownFields.storeField(tag, result.longValue);
                    return nextPosition;
                }
                // Wire type 1 is a fixed eight-byte value; wire type 5 below is its four-byte
                // counterpart.
                case 1:
                    unknownFields.storeField(tag, readFixed64(data, position));
                    return position + 8;
                case 2: {
                    int length = readVarint32(data, position, result);
                    int size = result.intValue;
                    if (size < 0) {
                        throw InvalidProtocolBuffer.negativeSize();
                    } else if (size > data.length - length) {
                        throw InvalidProtocolBuffer.truncatedMessage();
                    } else if (size == 0) {
                        unknownFields.storeField(tag, ByteString.EMPTY);
                    } else {
                        unknownFields.storeField(tag, ByteString.copyFrom(data, length, size));
                    }
                    return length + size;
                }
                case 3: {
                    // Nested fields are collected into a fresh set through recursion. For field 2,
                    // the start tag 19 (2 << 3 | 3) pairs with the end tag 20 (2 << 3 | 4).
                    UnknownFieldSet group = new UnknownFieldSet();
                    // same field number with the end-group wire type
                    int endWireGroup = tag & ~7 | 4;
                    int currentPosition = position;
                    int endTag = 0;
                    while (currentPosition < endPosition) {
                        currentPosition = readVarint32(data, currentPosition, result);
                        endTag = result.intValue;
                        if (endTag == endWireGroup) {
                            break;
                        }
                        currentPosition = readUnknownField(endTag, data, currentPosition, endPosition, group, result);
                    }
                    // Success needs the loop to have stopped on the matching end tag without
                    // passing endPosition; running out of data first is a parse failure.
                    if (currentPosition <= endPosition && endTag == endWireGroup) {
                        unknownFields.storeField(tag, group);
                        return currentPosition;
                    }
                    throw InvalidProtocolBuffer.parseFailure();
                }
                case 5:
                    unknownFields.storeField(tag, readFixed32(data, position));
                    return position + 4;
                // Wire type 4 (an end-group tag with no open group at this level) and types 6 and
                // 7 are rejected.
                default:
                    throw InvalidProtocolBuffer.invalidTag();
            }
    }

    /**
     * Continues a varint whose first byte, passed as partial, has already been read; offset points
     * at the second byte. Each further byte adds seven bits until a byte with its top bit clear
     * appears. For example, AC 02 gives 0x2C | 2 << 7 = 300 and returns the position after 02.
     */
    public static int readVarint32Rest(int partial, byte[] data, int offset, ParseResult result) {
        int b0 = partial & 0x7F;
        int position = offset + 1;
        byte b = data[offset];
        if (b >= 0) {
            result.intValue = b0 | (b << 7);
            return position;
        }
        b0 |= ((b & Byte.MAX_VALUE) << 7);
        offset = position + 1;
        b = data[position];
        if (b >= 0) {
            result.intValue = b0 | (b << 14);
            return offset;
        }
        b0 |= ((b & Byte.MAX_VALUE) << 14);
        position = offset + 1;
        b = data[offset];
        if (b >= 0) {
            result.intValue = b0 | (b << 21);
            return position;
        }
        b0 |= ((b & Byte.MAX_VALUE) << 21);
        offset = position + 1;
        b = data[position];
        if (b >= 0) {
            // The fifth byte adds only its low four bits, because the higher bits shift out of the
            // 32-bit int.
            result.intValue = b0 | (b << 28);
            return offset;
        }
        b0 |= ((b & Byte.MAX_VALUE) << 28);
        // skip the remaining continuation bytes of an over-long varint
        while (true) {
            position = offset + 1;
            if (data[offset] >= 0) {
                result.intValue = b0;
                return position;
            }
            offset = position;
        }
    }

    /**
     * Fast path for one-byte varints (0 to 127); longer ones go to readVarint32Rest with the first
     * byte as the partial value.
     */
    public static int readVarint32(byte[] data, int offset, ParseResult result) {
        int position = offset + 1;
        byte b = data[offset];
        if (b >= 0) {
            result.intValue = b;
            return position;
        }
        return readVarint32Rest(b, data, position, result);
    }

    /**
     * Reads one varint value, then keeps reading tag-and-value pairs while the tag equals tag,
     * adding each value to the int list.
     */
    public static int readVarint32List(int tag, byte[] data, int offset, int endIndex, Internal.ProtobufList<?> list, ParseResult result) {
        IntArrayList ial = (IntArrayList) list;
        int currentPosition = readVarint32(data, offset, result);
        ial.addInt(result.intValue);
        while (currentPosition < endIndex) {
            int varint32 = readVarint32(data, currentPosition, result);
            // currentPosition still points at the unmatched tag, so the caller reads that tag
            // next.
            if (tag != result.intValue) {
                break;
            }
            currentPosition = readVarint32(data, varint32, result);
            ial.addInt(result.intValue);
        }
        return currentPosition;
    }

    /**
     * Same seven-bits-per-byte scheme, built up in a long; the loop runs until a byte with its top
     * bit clear. For example, 96 01 gives 0x16 | 1 << 7 = 150.
     */
    public static int readVarint64(byte[] data, int offset, ParseResult result) {
        int position = offset + 1;
        long byte0 = data[offset];
        if (byte0 >= 0) {
            result.longValue = byte0;
            return position;
        }
        long byte1 = data[position];
        position++;
        byte0 = (byte0 & 0x7FL) | ((byte1 & 0x7FL) << 7);
        int shift = 14;
        while (byte1 < 0) {
            byte1 = data[position];
            position++;
            byte0 |= ((byte1 & 0x7FL) << shift);
            shift += 7;
        }
        result.longValue = byte0;
        return position;
    }

    /**
     * Reads a length-prefixed message into obj, with a one-byte fast path for the size, and hands
     * parseFrom exactly the range from start to end.
     */
    public static int readMessage(Object obj, MessageSchema2 schema, byte[] data, int position, int endPosition,
                        ParseResult result) throws InvalidProtocolBuffer {
        int start = position + 1;
        int size = data[position];
        if (size < 0) {
            start = readVarint32Rest(size, data, start, result);
            size = result.intValue;
        }
        // The size is checked against endPosition, not the array length, so a nested message
        // cannot extend past its enclosing one.
        if (size < 0 || size > endPosition - start) {
            throw InvalidProtocolBuffer.truncatedMessage();
        } else {
            int end = start + size;
            schema.parseFrom(obj, data, start, end, result);
            result.value = obj;
            return end;
        }
    }

    /**
     * Follows the same wire-type dispatch as readUnknownField but only moves the position forward,
     * storing nothing.
     */
    public static int skipField(int tag, byte[] data, int offset, int endIndex, ParseResult result) throws InvalidProtocolBuffer {
        if (tag >>> 3 == 0) {
            throw InvalidProtocolBuffer.invalidTag();
        }
        switch (tag & 7) {
            case 0:
                return readVarint64(data, offset, result);
            case 1:
                return offset + 8;
            case 2:
                // Returns the position after the prefix plus the payload size; for example, prefix
                // 5 at offset 10 returns 16.
                return readVarint32(data, offset, result) + result.intValue;
            case 3:
                int endWireGroup = tag & ~7 | 4;
                int endTag = 0;
                while (offset < endIndex) {
                    offset = readVarint32(data, offset, result);
                    endTag = result.intValue;
                    if (endTag == endWireGroup) {
                        break;
                    }
                    offset = skipField(endTag, data, offset, endIndex, result);
                }
                if (offset <= endIndex && endTag == endWireGroup) {
                    return offset;
                }
                throw InvalidProtocolBuffer.parseFailure();
            case 5:
                return offset + 4;
            default:
                throw InvalidProtocolBuffer.invalidTag();
        }
    }

    /**
     * A shared out-parameter: each reader puts its decoded value in one of the fields below, and
     * the next reader overwrites it.
     */
    public static final class ParseResult {
        public final ExtensionRegistry registry;
        public int intValue;
        public long longValue;
        public Object value;

        public ParseResult(ExtensionRegistry registry) {
            // getClass() throws NullPointerException when registry is null, so every ParseResult
            // holds a registry.
            registry.getClass();
            this.registry = registry;
        }
    }
}
