/*
 * Iterates the first iterator, whose Integer values become decimal strings, and then the second,
 * whose values are Strings. Every element is wrapped in a StringKey, so both sources yield the
 * same key type.
 */
package unnamed;

import java.util.Iterator;

public final class MergedIterator implements Iterator
{
    public final Iterator first;
    public final Iterator second;
    
    public MergedIterator(final Iterator first, final Iterator second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final boolean hasNext() {
        return this.first.hasNext() || this.second.hasNext();
    }
    
    @Override
    public final Object next() {
        final Iterator first = this.first;
        if (first.hasNext()) {
            return new StringKey(((Integer)first.next()).toString());
        }
        final Iterator second = this.second;
        if (second.hasNext()) {
            return new StringKey((String)second.next());
        }
        // Reached only when both iterators are exhausted, and Assertions2.fail is called instead
        // of returning an element.
        Assertions2.fail();
        return null;
    }
}
