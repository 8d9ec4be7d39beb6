/*
 * Extension schema for lite protobuf messages that extend GeneratedMessageLite.ExtendableMessage.
 * It reads a message's extension FieldSet, hands out a writable copy when the stored set is
 * frozen, and freezes the set on request. It also looks up extension definitions in an
 * ExtensionRegistryLite by field number and containing message.
 */
package unnamed;

import java.util.Map;

public final class GeneratedExtensionSchema extends ExtensionSchema<GeneratedMessageLite.ExtensionDescriptor> {
    @Override
    public final void inspectEntry(Map.Entry entry0) {
        ((GeneratedMessageLite.ExtensionDescriptor) entry0.getKey()).getClass();
    }

    @Override
    public final GeneratedMessageLite.GeneratedExtension findExtensionByNumber(ExtensionRegistryLite extensionRegistryLite0, MessageLite message, int v) {
        // The registry map is keyed by the pair of field number and containing message. The same
        // number under a different message type is therefore a different key.
        return extensionRegistryLite0.extensionsByNumber.get(new ExtensionRegistryLite.ObjectIntPair(v, message));
    }

    @Override
    public final FieldSet<GeneratedMessageLite.ExtensionDescriptor> getExtensions(Object object0) {
        return ((GeneratedMessageLite.ExtendableMessage) object0).extensions;
    }

    @Override
    public final FieldSet<GeneratedMessageLite.ExtensionDescriptor> getMutableExtensions(Object object0) {
        GeneratedMessageLite.ExtendableMessage extendableMessage = (GeneratedMessageLite.ExtendableMessage) object0;
        FieldSet extensions = extendableMessage.extensions;
        // An immutable set is copied before it is handed out for changes.
        if(extensions.isImmutable) {
            extendableMessage.extensions = extensions.clone();
        }
        // Returns whatever set the message now holds. After a copy, later calls get that same
        // copy, which stays mutable until makeImmutable runs.
        return extendableMessage.extensions;
    }

    @Override
    public final boolean hasExtensions(MessageLite message) {
        // Only ExtendableMessage instances return true here.
        return message instanceof GeneratedMessageLite.ExtendableMessage;
    }

    @Override
    public final void makeImmutable(Object object0) {
        ((GeneratedMessageLite.ExtendableMessage) object0).extensions.makeImmutable();
    }

    @Override
    public final Object readExtension(Object object0) {
        GeneratedMessageLite.GeneratedExtension extension = (GeneratedMessageLite.GeneratedExtension) object0;
        throw null;
    }

    @Override
    public final void mergeExtension(Object object0) {
        GeneratedMessageLite.GeneratedExtension extension = (GeneratedMessageLite.GeneratedExtension) object0;
        throw null;
    }

    @Override
    public final void parseExtension(Object object0) {
        GeneratedMessageLite.GeneratedExtension extension = (GeneratedMessageLite.GeneratedExtension) object0;
        throw null;
    }

    @Override
    public final void writeEntry(Map.Entry entry0) {
        ((GeneratedMessageLite.ExtensionDescriptor) entry0.getKey()).getClass();
        throw null;
    }
}
