/*
 * Keeps a map from field descriptors to values and adds immutability, lazy-aware iteration and
 * map-based equality on top of it. makeImmutable visits every stored value, calls l on each value
 * that is a d5j, then freezes the map and sets isImmutable. DEFAULT_INSTANCE is built through the
 * int constructor and is therefore frozen from class load.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class LazyFieldSet {
    public static final LazyFieldSet DEFAULT_INSTANCE;

    public final FieldEntryMap fields;
    /**
     * When true, entryIterator wraps the map iterator in LazyEntryIterator; clone copies this flag
     * to the new set.
     */
    public boolean hasLazy;

    /**
     * An empty map gives the shared empty iterator without creating an entry set.
     */
    public final Iterator entryIterator() {
        if (this.fields.isEmpty()) {
            return Collections.emptyIterator();
        }
        if (this.hasLazy) {
            return new LazyEntryIterator(((EntrySetView) this.fields.entrySet()).iterator());
        }
        return ((EntrySetView) this.fields.entrySet()).iterator();
    }

    /**
     * Two sets are equal when their field maps are equal; hasLazy and isImmutable play no part,
     * and hashCode follows the same map.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LazyFieldSet)) {
            return false;
        }
        return this.fields.equals(((LazyFieldSet) o).fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    public static boolean verifyEntry(Map.Entry entry) {
        ((FieldDescriptor2) entry.getKey()).getFieldType();
        throw null;
    }

    public static final int verifyEntryValue(Map.Entry entry) {
        FieldDescriptor2 fieldDescriptor2 = (FieldDescriptor2) entry.getKey();
        entry.getValue();
        fieldDescriptor2.getFieldType();
        throw null;
    }

    public LazyFieldSet() {
        this.fields = new FieldEntryMap();
    }

    static {
        DEFAULT_INSTANCE = new LazyFieldSet(0);
    }

    /**
     * Set only by makeImmutable, after the freeze; once it is true, later makeImmutable calls do
     * nothing.
     */
    public boolean isImmutable;

    public LazyFieldSet(int unused) {
        this.fields = new FieldEntryMap();
        makeImmutable();
        // This second call finds isImmutable already true and returns at once, so the map is
        // frozen only once.
        makeImmutable();
    }

    public final void makeImmutable() {
        if (!this.isImmutable) {
            FieldEntryMap map = this.fields;
            // Array-held entries are visited by position up to arraySize and the overflow entries
            // after them, so each stored value is seen once before the freeze.
            int size = map.arraySize;
            for (int i = 0; i < size; i++) {
                Object value = map.entryAt(i).value;
                if (value instanceof d5j) {
                    ((d5j) value).l();
                }
            }
            Iterator it = map.overflowEntries().iterator();
            while (it.hasNext()) {
                Object value = ((Map.Entry) it.next()).getValue();
                if (value instanceof d5j) {
                    ((d5j) value).l();
                }
            }
            this.fields.freeze();
            this.isImmutable = true;
        }
    }

    /**
     * With no array entries and no overflow entries, the set counts as initialized and this
     * returns true.
     */
    public final boolean isInitialized() {
        FieldEntryMap map = this.fields;
        if (map.arraySize > 0) {
            verifyEntry(map.entryAt(0));
            throw null;
        }
        Iterator it = map.overflowEntries().iterator();
        if (!it.hasNext()) {
            return true;
        }
        verifyEntry((Map.Entry) it.next());
        throw null;
    }

    @Override
    public final Object clone() {
        LazyFieldSet builder = new LazyFieldSet();
        FieldEntryMap map = this.fields;
        if (map.arraySize > 0) {
            ((FieldDescriptor2) map.entryAt(0).key).isRepeated();
            throw null;
        }
        Iterator it = map.overflowEntries().iterator();
        if (!it.hasNext()) {
            builder.hasLazy = this.hasLazy;
            return builder;
        }
        Map.Entry entry = (Map.Entry) it.next();
        FieldDescriptor2 fieldDescriptor2 = (FieldDescriptor2) entry.getKey();
        entry.getValue();
        fieldDescriptor2.isRepeated();
        throw null;
    }
}
