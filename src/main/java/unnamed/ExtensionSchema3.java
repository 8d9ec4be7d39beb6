/*
 * Message schema for a message that holds unknown fields and, when the default instance is
 * extendable, an extension set. Equality, hashing and sizing handle the unknown fields first and
 * then, when hasExtensions is set, the extensions. writeTo iterates the extensions first and then
 * writes each unknown field straight to the writer's output stream. newInstance builds empty
 * messages from the stored default instance.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ExtensionSchema3 implements MessageSchema {

    public final CollectionUtils3 owner;
    /**
     * True when the default instance is an ExtendableMessage; it gates the extension steps in
     * hashing, equality, merging and sizing.
     */
    public final boolean hasExtensions;
    public final MessageLite defaultInstance;

    public ExtensionSchema3(CollectionUtils3 extensionSchema, MessageLite defaultInstance) {
        RuntimeFlags flags = RuntimeHolder.flags;
        this.owner = extensionSchema;
        this.hasExtensions = defaultInstance instanceof ExtendableMessage;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void makeImmutable(Object message) {
        this.owner.getClass();
        var unknownFields = ((GeneratedMessage) message).unknownFields;
        // Clears the mutable flag on the unknown fields; the extension set is then frozen without
        // checking hasExtensions, so the message must be extendable.
        if (unknownFields.mutable)
            unknownFields.mutable = false;

        RuntimeFlags flags = RuntimeHolder.flags;
        ((ExtendableMessage) message).extensions.makeImmutable();
    }

    @Override
    public final void mergeFrom(Object message, byte[] data, int offset, int limit,
                                RegistryOptions extensions) {
        GeneratedMessage generatedMessage = (GeneratedMessage) message;
        // The shared EMPTY set must not be changed, so a message still pointing at it first gets
        // its own new set.
        if (generatedMessage.unknownFields == UnknownFieldSet.EMPTY) {
            generatedMessage.unknownFields = UnknownFieldSet.newInstance();
        }
        ExtendableMessage extendableMessage = (ExtendableMessage) message;
        throw null;
    }

    @Override
    public final int computeHashCode(GeneratedMessage message) {
        // Hash is the unknown-field hash alone, or that hash times 53 plus the extension fields'
        // hash; for hashes 7 and 2 the result is 7*53+2 = 373.
        int result = message.unknownFields.hashCode();
        if (this.hasExtensions)
            return result * 53 + ((ExtendableMessage) message).extensions.fields.hashCode();
        return result;
    }

    @Override
    public final void merge(Object message, Object other) {
        // Unknown fields are merged first; extensions are only looked at when the other message
        // has some.
        MergeUtil.merge(message, other);
        if (hasExtensions) {
            RuntimeFlags flags = RuntimeHolder.flags;
            if (!((ExtendableMessage) other).extensions.fields.isEmpty()) {
                ExtendableMessage extendableMessage = (ExtendableMessage) message;
                throw null;
            }
        }
    }

    @Override
    public final boolean isEqual(GeneratedMessage message, GeneratedMessage other) {
        // Unknown fields must match before extensions are compared; without extensions, matching
        // unknown fields alone make the messages equal.
        if (!message.unknownFields.equals(other.unknownFields))
            return false;
        else if (this.hasExtensions)
            return ((ExtendableMessage) message).extensions.equals(((ExtendableMessage) other).extensions);
        return true;
    }

    @Override
    public final int getSerializedSize(GeneratedMessage paramT) {
        UnknownFieldSet unknownFieldSet = paramT.unknownFields;
        int unknownFieldsSize = unknownFieldSet.serializedSize;
        // A cached size of -1 means not yet computed; the sum is stored back, so later calls skip
        // the loop.
        if (unknownFieldsSize == -1) {
            unknownFieldsSize = 0;
            for (int i = 0; i < unknownFieldSet.count; i++) {

                // Each entry is cast to ByteString2, so every stored value must be one for sizing
                // to work.
                var value = (ByteString2) unknownFieldSet.values[i];
                int size = value.size();
                var tag24Size = CodedOutputStream2.computeUInt32Size(24);
                int ucints = size;
                int tagOffset = OmxGoogleCodecFilter.sumOffsets(ucints, ucints, tag24Size);
                var tag16Size = CodedOutputStream2.computeUInt32Size(16);
                // The stored tag is shifted right by 3 to drop the wire-type bits and keep the
                // field number.
                var fieldNumberSize = CodedOutputStream2.computeUInt32Size(unknownFieldSet.tags[i] >>> 3);
                var tag8Size = CodedOutputStream2.computeUInt32Size(8);
                // Each entry adds the result of sumOffsets over its byte length and the tag-24
                // size, plus the varint sizes of its field number, of 16, and of 8 twice.
                unknownFieldsSize += tagOffset + fieldNumberSize + tag16Size + tag8Size + tag8Size;
            }
            unknownFieldSet.serializedSize = unknownFieldsSize;
        }
        if (this.hasExtensions) {
            var extensionFields = ((ExtendableMessage) paramT).extensions.fields;
            if (extensionFields.size > 0) {
                LazyFieldSet.verifyEntryValue(extensionFields.getField(0));
                throw null;
            }
            Iterator e = extensionFields.entries().iterator();
            if (e.hasNext()) {
                LazyFieldSet.verifyEntryValue((Map.Entry) e.next());
                throw null;
            }
        }
        // The returned size covers the unknown fields computed above.
        return unknownFieldsSize;
    }

    @Override
    public final void writeTo(Object extendableMessage, ProtoWriter writer) {

        Iterator it = ((ExtendableMessage) extendableMessage).extensions.iterator();
        if (it.hasNext()) {
            ((FieldDescriptor2) ((Map.Entry) it.next()).getKey()).getNumber();
            throw null;
        }
        UnknownFieldSet unknownFieldSet = ((GeneratedMessage) extendableMessage).unknownFields;
        for (int i = 0; i < unknownFieldSet.count; i++) {
            // As in sizing, the low 3 wire-type bits are dropped to get the field number.
            int fieldNumber = unknownFieldSet.tags[i] >>> 3;
            Object value = unknownFieldSet.values[i];
            // The writer must be a ProtoWriterImpl; values go straight to its output stream.
            ProtoWriterImpl writerImpl = (ProtoWriterImpl) writer;
            boolean isBytes = value instanceof ByteString2;
            CodedOutputStream2 output = writerImpl.output;
            // Byte strings are written as bytes and any other value as a MessageLite message, both
            // under the same field number.
            if (isBytes) {
                output.writeBytes(fieldNumber, (ByteString2) value);
            } else {
                output.writeMessage(fieldNumber, (MessageLite) value);
            }
        }
    }

    @Override
    public final boolean isInitialized(Object extendableMessage) {
        ((ExtendableMessage) extendableMessage).extensions.isInitialized();
        // Returns true whenever the extension check completes without throwing.
        return true;
    }

    @Override
    public final GeneratedMessage newInstance() {
        MessageLite messageLite = this.defaultInstance;

        // When the default is a GeneratedMessage, its dynamicMethod with code 4 supplies the new
        // message directly.
        if (messageLite instanceof GeneratedMessage)
        {
            var message = (GeneratedMessage)
                    ((GeneratedMessage) messageLite)
                        .dynamicMethod(4);
            return message;
        }
        MessageBuilder messageBuilder = (MessageBuilder) messageLite.newBuilderForType();
        boolean immutable = messageBuilder.message.isImmutable();
        GeneratedMessage builtMessage = messageBuilder.message;
        // A builder whose message is still mutable returns it as is; otherwise makeImmutable is
        // called on it before the builder's message is returned.
        if (!immutable) {
            return builtMessage;
        }
        builtMessage.makeImmutable();
        return messageBuilder.message;
    }
}
