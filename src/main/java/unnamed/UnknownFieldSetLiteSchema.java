/*
 * Adapts UnknownFieldSetLite to the Schema2 operations: recording raw fields by tag, attaching
 * sets to GeneratedMessageLite instances, merging, sizing and writing. Each put method builds a
 * tag from the field number shifted left three bits, ORed with a protobuf wire type, and passes it
 * to c with the value. The static UnknownFieldSetLite.f is compared against, so
 * getMutableUnknownFields swaps it for a fresh set before writes and merging avoids writing into
 * it. The flag e is cleared by makeImmutable and toImmutable, and mergeUnknownFields appends in
 * place only while e is set.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSetLiteSchema extends Schema2 {
    /**
     * Wire type 5 is fixed32, so field 3 gives tag 29.
     */
    @Override
    public final void putFixed32(int fieldNumber, int value, Object obj) {
        ((UnknownFieldSetLite) obj).c((fieldNumber << 3) | 5, value);
    }

    /**
     * Wire type 1 is fixed64, so field 3 gives tag 25.
     */
    @Override
    public final void putFixed64(Object obj, int fieldNumber, long value) {
        ((UnknownFieldSetLite) obj).c((fieldNumber << 3) | 1, value);
    }

    /**
     * Wire type 3 is start group, and the nested set is passed as the value.
     */
    @Override
    public final void putGroup(int fieldNumber, Object obj, Object group) {
        ((UnknownFieldSetLite) obj).c((fieldNumber << 3) | 3, (UnknownFieldSetLite) group);
    }

    /**
     * Wire type 2 is length-delimited, so field 3 gives tag 26.
     */
    @Override
    public final void putBytes(Object obj, int fieldNumber, ByteString byteString) {
        ((UnknownFieldSetLite) obj).c((fieldNumber << 3) | 2, byteString);
    }

    /**
     * Wire type 0 is varint, so the tag is just the shifted field number, and field 3 gives 24.
     */
    @Override
    public final void putVarint(Object obj, int fieldNumber, long value) {
        ((UnknownFieldSetLite) obj).c(fieldNumber << 3, value);
    }

    /**
     * A message still pointing at f gets its own new set, so later puts never touch the static
     * instance.
     */
    @Override
    public final UnknownFieldSetLite getMutableUnknownFields(Object obj) {
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) obj;
        UnknownFieldSetLite unknownFieldSetLite = generatedMessageLite.unknownFields;
        if (unknownFieldSetLite != UnknownFieldSetLite.f) {
            return unknownFieldSetLite;
        }
        UnknownFieldSetLite newUnknownFieldSetLite = new UnknownFieldSetLite();
        generatedMessageLite.unknownFields = newUnknownFieldSetLite;
        return newUnknownFieldSetLite;
    }

    /**
     * Returns the message's set as it is, which may be f itself, unlike getMutableUnknownFields.
     */
    @Override
    public final UnknownFieldSetLite getUnknownFields(Object obj) {
        return ((GeneratedMessageLite) obj).unknownFields;
    }

    @Override
    public final int getSerializedSizeFromSet(Object obj) {
        return ((UnknownFieldSetLite) obj).b();
    }

    /**
     * Sums one entry per field, taking the field number from the tag by an unsigned shift of
     * three. The total is cached in d, and any d other than -1 is returned without recomputing.
     * Each entry adds CodedOutputStream sizes computed from 1 twice, from 2, from the field
     * number, and from 3 with the value. Every stored value must therefore be a ByteString, or the
     * cast throws ClassCastException.
     */
    @Override
    public final int computeSerializedSize(Object obj) {
        UnknownFieldSetLite unknownFieldSetLite = (UnknownFieldSetLite) obj;
        int memoizedSize = unknownFieldSetLite.d;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        for (int index = 0; index < unknownFieldSetLite.a; index++) {
            int fieldNumber = unknownFieldSetLite.b[index] >>> 3;
            ByteString value = (ByteString) unknownFieldSetLite.c[index];
            int headerSize = (CodedOutputStream.r1(1) * 2) + CodedOutputStream.r1(2) + CodedOutputStream.s1(fieldNumber);
            size += CodedOutputStream.l1(3, value) + headerSize;
        }
        unknownFieldSetLite.d = size;
        return size;
    }

    /**
     * Clears e on the message's set, and leaves a set without e unchanged.
     */
    @Override
    public final void makeImmutable(Object obj) {
        UnknownFieldSetLite unknownFieldSetLite = ((GeneratedMessageLite) obj).unknownFields;
        if (unknownFieldSetLite.e) {
            unknownFieldSetLite.e = false;
        }
    }

    /**
     * Returns the first set when the second equals f. When the first equals f, builds a new set
     * holding the first's entries followed by the second's, with true passed to the constructor.
     */
    @Override
    public final UnknownFieldSetLite mergeUnknownFields(Object obj, Object obj2) {
        UnknownFieldSetLite unknownFieldSetLite = (UnknownFieldSetLite) obj;
        UnknownFieldSetLite unknownFieldSetLite2 = (UnknownFieldSetLite) obj2;
        UnknownFieldSetLite unknownFieldSetLite3 = UnknownFieldSetLite.f;
        if (unknownFieldSetLite3.equals(unknownFieldSetLite2)) {
            return unknownFieldSetLite;
        }
        if (unknownFieldSetLite3.equals(unknownFieldSetLite)) {
            int count = unknownFieldSetLite.a + unknownFieldSetLite2.a;
            int[] tags = Arrays.copyOf(unknownFieldSetLite.b, count);
            System.arraycopy(unknownFieldSetLite2.b, 0, tags, unknownFieldSetLite.a, unknownFieldSetLite2.a);
            Object[] objects = Arrays.copyOf(unknownFieldSetLite.c, count);
            System.arraycopy(unknownFieldSetLite2.c, 0, objects, unknownFieldSetLite.a, unknownFieldSetLite2.a);
            return new UnknownFieldSetLite(count, tags, objects, true);
        }
        unknownFieldSetLite.getClass();
        if (unknownFieldSetLite2.equals(unknownFieldSetLite3)) {
            return unknownFieldSetLite;
        }
        // a(newCount) is called before the copies, which write starting at index a, the old count;
        // a is then raised to the new total. For example, counts 2 and 3 place the second's
        // entries at 2 through 4 and leave a count of 5.
        if (unknownFieldSetLite.e) {
            int newCount = unknownFieldSetLite.a + unknownFieldSetLite2.a;
            unknownFieldSetLite.a(newCount);
            System.arraycopy(unknownFieldSetLite2.b, 0, unknownFieldSetLite.b, unknownFieldSetLite.a, unknownFieldSetLite2.a);
            System.arraycopy(unknownFieldSetLite2.c, 0, unknownFieldSetLite.c, unknownFieldSetLite.a, unknownFieldSetLite2.a);
            unknownFieldSetLite.a = newCount;
            return unknownFieldSetLite;
        }
        // A first set without e is not merged: Errors.fail() runs and null is returned.
        Errors.fail();
        return null;
    }

    /**
     * Each call returns a new empty set.
     */
    @Override
    public final UnknownFieldSetLite newUnknownFields() {
        return new UnknownFieldSetLite();
    }

    /**
     * Stores the set on the GeneratedMessageLite directly and replaces any earlier set, exactly as
     * setBuilderUnknownFields does.
     */
    @Override
    public final void setUnknownFields(Object obj, Object obj2) {
        ((GeneratedMessageLite) obj).unknownFields = (UnknownFieldSetLite) obj2;
    }

    @Override
    public final void setBuilderUnknownFields(Object obj, Object obj2) {
        ((GeneratedMessageLite) obj).unknownFields = (UnknownFieldSetLite) obj2;
    }

    /**
     * Clears the flag the same way as makeImmutable, but on a set directly, and returns that same
     * set.
     */
    @Override
    public final UnknownFieldSetLite toImmutable(Object obj) {
        UnknownFieldSetLite unknownFieldSetLite = (UnknownFieldSetLite) obj;
        if (unknownFieldSetLite.e) {
            unknownFieldSetLite.e = false;
        }
        return unknownFieldSetLite;
    }

    /**
     * Writes entries in stored order through the CodedOutputStream of a CodedOutputStreamWriter,
     * so any other Writer type fails the cast. ByteString values go to J1, and all others are cast
     * to ContentSource and go to I1.
     */
    @Override
    public final void writeTo(Object obj, Writer writer) {
        UnknownFieldSetLite unknownFieldSetLite = (UnknownFieldSetLite) obj;
        unknownFieldSetLite.getClass();
        writer.getClass();
        for (int index = 0; index < unknownFieldSetLite.a; index++) {
            int fieldNumber = unknownFieldSetLite.b[index] >>> 3;
            Object obj2 = unknownFieldSetLite.c[index];
            CodedOutputStreamWriter codedOutputStreamWriter = (CodedOutputStreamWriter) writer;
            boolean isBytes = obj2 instanceof ByteString;
            CodedOutputStream codedOutputStream = codedOutputStreamWriter.a;
            if (isBytes) {
                codedOutputStream.J1(fieldNumber, (ByteString) obj2);
            } else {
                codedOutputStream.I1(fieldNumber, (ContentSource) obj2);
            }
        }
    }

    /**
     * Message-set output is left to the set's own d, called with the writer.
     */
    @Override
    public final void writeAsMessageSetTo(Object obj, Writer writer) {
        ((UnknownFieldSetLite) obj).d(writer);
    }
}
