/*
 * Abstract contract for the extension fields of messages: testing for and clearing them, handling
 * single entries, and obtaining a FieldSet for a message or a default instance.
 */
package unnamed;

import java.util.Map;

public abstract class ExtensionSchema<T extends FieldSet.FieldDescriptor<T>> {
    public abstract boolean hasExtensions(MessageLite message);

    public abstract void clearExtensions(Object messageLite);

    public abstract void parseEntry(Map.Entry extension);

    public abstract void serializeEntry(Map.Entry extension);

    public abstract FieldSet<T> findExtensionByNumber(Object containerDefaultInstance);

    public abstract FieldSet<T> getExtensions(Object message);

}
