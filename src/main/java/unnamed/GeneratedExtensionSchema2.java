/*
 * Extension-field access for Provider3 extendable messages, reading and replacing the message's
 * extensions field. getMutableExtensions clones a frozen field set and stores the clone back on
 * the message, so later calls reuse that mutable copy. makeImmutable freezes the current set.
 * serializeEntry only null-checks the entry key.
 */
package unnamed;

import java.util.Map;

public final class GeneratedExtensionSchema2 extends ExtensionHandler<Provider3.ExtensionDescriptor> {
    @Override
    public final void serializeEntry(Map.Entry entry) {
        ((Provider3.ExtensionDescriptor) entry.getKey()).getClass();
    }

    @Override
    public final void parseEntry(Map.Entry entry) {
        ((Provider3.ExtensionDescriptor) entry.getKey()).getClass();
        throw null;
    }

    @Override
    public final ExtensionFields<Provider3.ExtensionDescriptor> getExtensions(Object obj) {
        return ((Provider3.ExtendableMessage) obj).extensions;
    }

    @Override
    public final ExtensionFields<Provider3.ExtensionDescriptor> getMutableExtensions(Object obj) {
        Provider3.ExtendableMessage extendableMessage = (Provider3.ExtendableMessage) obj;
        ExtensionFields fieldSet = extendableMessage.extensions;
        // The clone replaces the frozen set on the message, so the same writable set is handed out
        // until it is frozen again.
        if (fieldSet.immutable) {
            extendableMessage.extensions = fieldSet.clone();
        }
        return extendableMessage.extensions;
    }

    @Override
    public final boolean isExtensionMessage(ProtoMessage message) {
        return message instanceof Provider3.ExtendableMessage;
    }

    @Override
    public final void makeImmutable(Object obj) {
        ((Provider3.ExtendableMessage) obj).extensions.makeImmutable();
    }
}
