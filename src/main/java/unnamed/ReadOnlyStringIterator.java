/*
 * Iterator wrapper that forwards hasNext and next to delegate and throws on remove, so nothing can
 * be removed from the backing collection through it.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyStringIterator implements Iterator {
    public Iterator<String> delegate;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return (String) this.delegate.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
