/*
 * Immutable set held as an ordered element array plus an open-addressed hash table for contains,
 * with its hash code computed ahead of time. Iteration goes through cachedList, and asList
 * rebuilds a list view from elements and size on each call.
 */
package unnamed;

import java.util.Iterator;

public final class RegularImmutableList2 extends CompactImmutableSet
{
    public static final Object[] EMPTY_ARRAY;
    public static final RegularImmutableList2 EMPTY;
    /**
     * The first size entries are the members in order; copyIntoArray, internalArray and asList all
     * read these.
     */
    public final transient Object[] elements;
    public final transient int hashCode;
    /**
     * A null slot ends a probe, so a lookup for an absent element stops only when it reaches one.
     */
    public final transient Object[] table;
    /**
     * Each probe index is masked with this value, so every masked value must be a valid index into
     * table.
     */
    public final transient int tableMask;
    public final transient int size;
    
    public RegularImmutableList2(final Object[] elements, final int hashCode, final Object[] table, final int tableMask, final int size) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.tableMask = tableMask;
        this.size = size;
    }
    
    @Override
    public final int copyIntoArray(final Object[] array) {
        // The target array must hold at least size entries, starting at index 0.
        System.arraycopy(this.elements, 0, array, 0, this.size);
        return this.size;
    }
    
    @Override
    public final int length() {
        return this.size;
    }
    
    @Override
    public final boolean contains(final Object o) {
        // EMPTY has a zero-length table, so this check also keeps it from indexing into that
        // table.
        if (o == null || this.table.length == 0) {
            return false;
        }
        // Smear the hash code before probing the open-addressed table.
        int n = (int) (Integer.rotateLeft((int) (o.hashCode() * -862048943L), 15) * 461845907L);
        while (true) {
            // Masking at each step wraps the probe around: with mask 7, a probe past slot 7
            // continues at 8 & 7 = 0.
            n &= this.tableMask;
            final Object o2 = this.table[n];
            if (o2 == null) {
                return false;
            }
            // Uses the stored element's equals.
            if (o2.equals(o)) {
                return true;
            }
            ++n;
        }
    }
    
    @Override
    public final int offset() {
        return 0;
    }
    
    @Override
    public final int hashCode() {
        return this.hashCode;
    }
    
    @Override
    public final Iterator iterator() {
        return this.cachedList().listIterator(0);
    }
    
    @Override
    public final listIterator2 unmodifiableIterator() {
        return this.cachedList().listIterator(0);
    }
    
    @Override
    public final Object[] internalArray() {
        return this.elements;
    }
    
    @Override
    public final CompactImmutableList asList() {
        // Builds a new list view on each call.
        return CompactImmutableList.fromArray(this.size, this.elements);
    }
    
    @Override
    public final int size() {
        return this.size;
    }
    
    static {
        EMPTY_ARRAY = new Object[0];
        // One empty array serves as both elements and table, with hash, mask and size all 0.
        EMPTY = new RegularImmutableList2(RegularImmutableList2.EMPTY_ARRAY, 0, RegularImmutableList2.EMPTY_ARRAY, 0, 0);
    }
}
