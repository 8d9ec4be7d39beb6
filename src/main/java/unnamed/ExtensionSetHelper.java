/*
 * Implements the extension schema for lite generated messages. A message counts as having
 * extensions only if it is an ExtendableMessage, and those extensions live in that message's
 * FieldSet field. Readers get that FieldSet as is, writers first swap in a copy when it is marked
 * immutable, and makeImmutable freezes the stored set in place. Extension lookup goes through the
 * registry's map, keyed by field number and containing message.
 */
package unnamed;

import java.util.Map;

public final class ExtensionSetHelper extends ExtensionSchema<GeneratedMessageLite.ExtensionDescriptor> {
    @Override
    public final boolean hasExtensionType(MessageLite messageLite) {
        // Every other MessageLite type is treated as having no extension support.
        return messageLite instanceof GeneratedMessageLite.ExtendableMessage;
    }

    @Override
    public final FieldSet<GeneratedMessageLite.ExtensionDescriptor> getMutableExtensions(Object obj) {
        GeneratedMessageLite.ExtendableMessage extendableMessage = (GeneratedMessageLite.ExtendableMessage) obj;
        FieldSet fieldSet = extendableMessage.extensions;
        // An immutable set is copied before it is handed out for changes.
        if (fieldSet.isImmutable) {
            extendableMessage.extensions = fieldSet.clone();
        }
        // Returns the field after the possible swap, so the caller gets the instance now stored on
        // the message, not the immutable original.
        return extendableMessage.extensions;
    }

    @Override
    public final void setExtensions(Object obj) {
        GeneratedMessageLite.GeneratedExtension generatedExtension = (GeneratedMessageLite.GeneratedExtension) obj;
        throw null;
    }

    @Override
    public final void mergeExtensions(Object obj) {
        GeneratedMessageLite.GeneratedExtension generatedExtension = (GeneratedMessageLite.GeneratedExtension) obj;
        throw null;
    }

    @Override
    public final void makeImmutable(Object obj) {
        ((GeneratedMessageLite.ExtendableMessage) obj).extensions.makeImmutable();
    }

    @Override
    public final void putEntry(Map.Entry entry) {
        ((GeneratedMessageLite.ExtensionDescriptor) entry.getKey()).getClass();
    }

    @Override
    public final void addEntry(Map.Entry entry) {
        ((GeneratedMessageLite.ExtensionDescriptor) entry.getKey()).getClass();
        throw null;
    }

    @Override
    public final Object getExtensionValue(Object obj) {
        GeneratedMessageLite.GeneratedExtension generatedExtension = (GeneratedMessageLite.GeneratedExtension) obj;
        throw null;
    }

    @Override
    public final GeneratedMessageLite.GeneratedExtension findExtension(ExtensionRegistry extensionRegistry, MessageLite messageLite, int i) {
        // A new ExtensionKey is built from the field number and the containing message for each
        // lookup, so registry entries must have been stored under an equal key.
        return extensionRegistry.extensions.get(new ExtensionRegistry.ExtensionKey(i, messageLite));
    }

    @Override
    public final FieldSet<GeneratedMessageLite.ExtensionDescriptor> getExtensions(Object obj) {
        // Unlike getMutableExtensions, no copy is made: the caller gets the stored set even when
        // it is immutable.
        return ((GeneratedMessageLite.ExtendableMessage) obj).extensions;
    }
}
