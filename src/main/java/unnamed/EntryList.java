/*
 * Presents a map's contents as a positional list of entries, pairing the i-th key with the i-th
 * value in a new immutable entry on each get.
 */
package unnamed;

import java.util.AbstractMap;

public final class EntryList extends ImmutableList {
    public final ListViewWrapper source;

    public EntryList(ListViewWrapper listViewWrapper) {
        this.source = listViewWrapper;
    }

    @Override // java.util.List
    public final Object get(int i) {
        RegularImmutableMap regularImmutableMap = this.source.source;
        return new AbstractMap.SimpleImmutableEntry(regularImmutableMap.keySet.elements.get(i), regularImmutableMap.values.get(i));
    }

    @Override // java.util.List
    public final int size() {
        // Size comes from the values, so the keys and values must have the same length and order
        // for get to stay in range.
        return this.source.source.values.size();
    }
}
