/*
 * Abstract operations for getting, setting, merging and clearing the y57 extension set held by a
 * message object, plus finding an ot7.e for a field number in an ry6 registry.
 */
package unnamed;

import java.util.Map;

public abstract class ExtensionSchema2<T extends y57.a<T>> {
    public abstract void addEntry(Map.Entry entry);

    public abstract void clearExtensions(Object obj);

    public abstract ot7.e findExtension(ry6 extensionRegistry, d3b defaultInstance, int fieldNumber);

    public abstract y57<T> getExtensions(Object obj);

    public abstract y57<T> getMutableExtensions(Object obj);

    public abstract Object getExtensionValue(Object obj);

    public abstract void mergeExtensions(Object obj);

    public abstract boolean hasExtensionType(d3b message);

    public abstract void putEntry(Map.Entry entry);

    public abstract void setExtensions(Object obj);
}
