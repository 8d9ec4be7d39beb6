/*
 * Serialises objects into the protobuf wire format on the current output stream. writeObject picks
 * an encoding by runtime type and routes primitives to writeInt, writeLong and writeDouble. These
 * emit a key made of the field tag shifted left three bits and or'ed with the wire type, then the
 * value. Nested messages go through writeNested, which encodes once into a byte counter to learn
 * the length and once more into the real stream. The out field is swapped while measuring, so
 * every writer must write through out rather than keep its own reference. The add methods are the
 * DataEncoder entry points and omit default values.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufEncoder implements DataEncoder {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Descriptors named key and value, each carrying a CacheStatsModel config built from 1 and 2
     * respectively and stored under that class key.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public static final SkipEncoder SENTINEL;

    /**
     * Looked up by the value's exact class: entries here write nested messages, while
     * objectEncoders entries encode a single value through valueContext.
     */
    public final HashMap encoders;
    public final Encoder2<Object> fallbackEncoder;
    public final HashMap objectEncoders;
    /**
     * Not final: writeNested points it at a counting stream while measuring and restores it
     * afterwards.
     */
    public OutputStream out;
    /**
     * One shared context, reset in writeObject before each object encoder runs.
     */
    public final ValueEncoderContextImpl valueContext = new ValueEncoderContextImpl(this);

    static {
        HashMap keyProperties = AnnotationMaps.of(CacheStatsModel.class, new CacheStatsModelImpl(1));
        KEY_DESCRIPTOR = new FieldDescriptor("key", ImmutableMaps.copyOf(keyProperties));
        HashMap valueProperties = AnnotationMaps.of(CacheStatsModel.class, new CacheStatsModelImpl(2));
        VALUE_DESCRIPTOR = new FieldDescriptor("value", ImmutableMaps.copyOf(valueProperties));
        SENTINEL = new SkipEncoder();
    }

    public ProtobufEncoder(ByteArrayOutputStream byteArrayOutputStream, HashMap encoders, HashMap objectEncoders, Encoder2<Object> fallbackEncoder) {
        this.out = byteArrayOutputStream;
        this.encoders = encoders;
        this.objectEncoders = objectEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Reads the field number from the descriptor's CacheStatsModel config; a descriptor without
     * one fails with EncodingException instead of writing an untagged value.
     */
    public static int getTag(FieldDescriptor fieldDescriptor) {
        CacheStatsModel protobufConfig = (CacheStatsModel) fieldDescriptor.properties.get(CacheStatsModel.class);
        if (protobufConfig != null) {
            return protobufConfig.tag();
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * Dispatches on runtime type, and the order matters: Double and Float are caught before the
     * general Number case, which would send them through longValue and drop the fraction. With
     * skipDefault set, empty strings, empty byte arrays, zero numbers, false and empty nested
     * messages are left out. Null values are never written.
     */
    public final void writeObject(FieldDescriptor fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence sequence = (CharSequence) obj;
            if (skipDefault && sequence.length() == 0) {
                return;
            }
            // Wire type 2 is length-delimited: key, byte length, then the UTF-8 bytes; for tag 1
            // the key byte is (1 << 3) | 2 = 0x0A.
            writeVarint32((getTag(fieldDescriptor) << 3) | 2);
            byte[] bytes = sequence.toString().getBytes(UTF8);
            // The length is the UTF-8 byte count, not the character count, so a non-ASCII
            // character adds more than one.
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        // Repeated field: every element is written under the same tag with skipDefault false, so
        // empty strings and zeros inside a collection are kept.
        if (obj instanceof Collection) {
            for (Object element : (Collection) obj) {
                writeObject(fieldDescriptor, element, false);
            }
            return;
        }
        if (obj instanceof Map) {
            // Each entry becomes a nested message under the map's tag, encoded by SENTINEL.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                writeNested(SENTINEL, fieldDescriptor, entry, false);
            }
            return;
        }
        if (obj instanceof Double) {
            writeDouble(fieldDescriptor, (Double) obj, skipDefault);
            return;
        }
        if (obj instanceof Float) {
            float floatValue = (Float) obj;
            if (skipDefault && floatValue == 0.0f) {
                return;
            }
            // Wire type 5: four little-endian bytes of the float.
            writeVarint32((getTag(fieldDescriptor) << 3) | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return;
        }
        if (obj instanceof Number) {
            // Integer, Long, Short, Byte and any other Number not caught above go through
            // longValue and the field's intEncoding.
            writeLong(fieldDescriptor, ((Number) obj).longValue(), skipDefault);
            return;
        }
        if (obj instanceof Boolean) {
            // Booleans are written as int 1 or 0, so false is skipped when skipDefault is set.
            writeInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
            return;
        }
        if (!(obj instanceof byte[])) {
            // The lookup uses the exact runtime class, so a subclass of a registered type is not
            // matched here and falls through.
            Encoder2 encoder2 = (Encoder2) this.encoders.get(obj.getClass());
            if (encoder2 != null) {
                writeNested(encoder2, fieldDescriptor, obj, skipDefault);
                return;
            }
            ObjectEncoder objectEncoder = (ValueEncoder) this.objectEncoders.get(obj.getClass());
            if (objectEncoder != null) {
                ValueEncoderContextImpl valueEncoderContext = this.valueContext;
                // Reset so the encoder sees this field and inline flag, not those left from an
                // earlier value.
                valueEncoderContext.valueEncoded = false;
                valueEncoderContext.fieldDescriptor = fieldDescriptor;
                valueEncoderContext.inline = skipDefault;
                objectEncoder.encode(obj, valueEncoderContext);
                return;
            }
            if (obj instanceof ProtoIntValue) {
                // ProtoIntValue numbers and enum ordinals always skip zero whatever skipDefault
                // says, so ordinal 0 is never written, even inside a collection.
                writeInt(fieldDescriptor, ((ProtoIntValue) obj).getNumber(), true);
                return;
            }
            if (obj instanceof Enum) {
                writeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
                return;
            }
            // Anything still unmatched is written as a nested message by the fallback encoder.
            writeNested(this.fallbackEncoder, fieldDescriptor, obj, skipDefault);
            return;
        }
        byte[] bArr = (byte[]) obj;
        if (skipDefault && bArr.length == 0) {
            return;
        }
        writeVarint32((getTag(fieldDescriptor) << 3) | 2);
        writeVarint32(bArr.length);
        this.out.write(bArr);
    }

    /**
     * Runs encoder2 twice on the same object, so it must produce the same bytes on both passes or
     * the written length will not match what follows. If measuring throws, the finally block has
     * already restored out, and the counter is closed before rethrowing, with any close failure
     * attached as suppressed.
     */
    public final void writeNested(Encoder2 encoder2, FieldDescriptor fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        // First pass only measures the encoded length, second pass writes the bytes
        CountingOutputStream countingOutputStream = new CountingOutputStream();
        countingOutputStream.count = 0L;
        long length;
        try {
            OutputStream outputStream = this.out;
            this.out = countingOutputStream;
            try {
                encoder2.encode(obj, this);
            } finally {
                this.out = outputStream;
            }
            length = countingOutputStream.count;
        } catch (Throwable th) {
            try {
                countingOutputStream.close();
            } catch (Throwable suppressed) {
                th.addSuppressed(suppressed);
            }
            throw th;
        }
        countingOutputStream.close();
        // An empty nested message is dropped only when skipDefault is set; inside collections and
        // maps it is still written as a key plus zero length.
        if (skipDefault && length == 0L) {
            return;
        }
        writeVarint32((getTag(fieldDescriptor) << 3) | 2);
        // Written as a 64-bit varint because the counter is a long.
        writeVarint64(length);
        encoder2.encode(obj, this);
    }

    public final void writeDouble(FieldDescriptor fieldDescriptor, double d, boolean skipDefault) throws IOException {
        // -0.0 compares equal to 0.0, so negative zero is skipped as well.
        if (skipDefault && d == 0.0d) {
            return;
        }
        // Wire type 1: eight little-endian bytes.
        writeVarint32((getTag(fieldDescriptor) << 3) | 1);
        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
    }

    public final void writeInt(FieldDescriptor fieldDescriptor, int i, boolean skipDefault) throws IOException {
        if (skipDefault && i == 0) {
            return;
        }
        CacheStatsModel protobufConfig = (CacheStatsModel) fieldDescriptor.properties.get(CacheStatsModel.class);
        if (protobufConfig == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        // Ordinal 0 writes a plain varint, 1 a zigzag varint and 2 a fixed 32-bit value; any other
        // ordinal writes nothing, not even the key.
        int ordinal = protobufConfig.intEncoding().ordinal();
        if (ordinal == 0) {
            writeVarint32(protobufConfig.tag() << 3);
            // A negative i takes five bytes, since writeVarint32 shifts unsigned.
            writeVarint32(i);
        } else if (ordinal == 1) {
            // zigzag encoding
            writeVarint32(protobufConfig.tag() << 3);
            // Zigzag maps small negatives to small unsigned numbers: 0 to 0, -1 to 1, 1 to 2, -2
            // to 3.
            writeVarint32((i >> 31) ^ (i << 1));
        } else {
            if (ordinal != 2) {
                return;
            }
            writeVarint32((protobufConfig.tag() << 3) | 5);
            this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
        }
    }

    public final void writeLong(FieldDescriptor fieldDescriptor, long j, boolean skipDefault) throws IOException {
        if (skipDefault && j == 0) {
            return;
        }
        CacheStatsModel protobufConfig = (CacheStatsModel) fieldDescriptor.properties.get(CacheStatsModel.class);
        if (protobufConfig == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        int ordinal = protobufConfig.intEncoding().ordinal();
        if (ordinal == 0) {
            writeVarint32(protobufConfig.tag() << 3);
            writeVarint64(j);
        } else if (ordinal == 1) {
            // zigzag encoding
            writeVarint32(protobufConfig.tag() << 3);
            // Same zigzag mapping over 64 bits, so -1 becomes 1.
            writeVarint64((j >> 63) ^ (j << 1));
        } else {
            if (ordinal != 2) {
                return;
            }
            // The fixed form uses wire type 1 and eight bytes here, unlike the int case's wire
            // type 5 and four bytes.
            writeVarint32((protobufConfig.tag() << 3) | 1);
            this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
        }
    }

    /**
     * Emits seven bits per byte, low bits first, setting 0x80 on every byte except the last. For
     * 300 the first byte is 44 | 128 = 172, then 300 >>> 7 = 2 ends the loop, giving 0xAC 0x02.
     */
    public final void writeVarint32(int i) throws IOException {
        while ((i & (-128)) != 0) {
            this.out.write((i & 127) | 128);
            // The unsigned shift leaves at most four significant bits after four rounds, so at
            // most five bytes are written, even for negatives.
            i >>>= 7;
        }
        this.out.write(i & 127);
    }

    public final void writeVarint64(long j) throws IOException {
        // Same scheme for longs, ending after at most ten bytes.
        while (((-128) & j) != 0) {
            this.out.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.out.write(((int) j) & 127);
    }

    /**
     * The entry points pass skipDefault true, so default values are omitted from the output; each
     * returns this for chaining.
     */
    @Override
    public final DataEncoder add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        writeObject(fieldDescriptor, obj, true);
        return this;
    }

    @Override
    public final DataEncoder addBool(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        writeInt(fieldDescriptor, z ? 1 : 0, true);
        return this;
    }

    @Override
    public final DataEncoder addDouble(FieldDescriptor fieldDescriptor, double d) throws IOException {
        writeDouble(fieldDescriptor, d, true);
        return this;
    }

    @Override
    public final DataEncoder addInt(FieldDescriptor fieldDescriptor, int i) throws IOException {
        writeInt(fieldDescriptor, i, true);
        return this;
    }

    @Override
    public final DataEncoder addLong(FieldDescriptor fieldDescriptor, long j) throws IOException {
        writeLong(fieldDescriptor, j, true);
        return this;
    }
}
