/*
 * Entry-set view of an immutable map that iterates through its list form. Both iterators start at
 * index 0 of asList(), which createAsList builds as an EntryList over this view.
 */
package unnamed;

import java.util.Iterator;

public final class ListViewWrapper extends MapEntrySetView {
    public final RegularImmutableMap map;

    public ListViewWrapper(RegularImmutableMap map) {
        super();
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ImmutableList createAsList() {
        return new EntryList(this);
    }
}
