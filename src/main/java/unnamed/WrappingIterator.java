/*
 * Iterator that forwards hasNext to the wrapped iterator and wraps each next element, cast to
 * String, in a new xei. A non-String element throws ClassCastException, and remove keeps
 * Iterator's default, which throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class WrappingIterator implements Iterator {
    public final Iterator iterator;

    public WrappingIterator(Iterator it) {
        this.iterator = it;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return new xei((String) this.iterator.next());
    }
}
