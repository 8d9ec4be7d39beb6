/*
 * Read-only list view over a y3a. Reads, size and iteration go to the wrapped list, iterators come
 * back as the read-only wrappers, and u0 throws. AbstractList's own set, add and remove also
 * throw, because they are not overridden.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableLazyStringList extends AbstractList implements z3a, RandomAccess {
    public final y3a a;

    public UnmodifiableLazyStringList(y3a list) {
        this.a = list;
    }

    @Override
    public final List<?> b() {
        // Returns an unmodifiable view of the wrapped list's b field, not the wrapper itself.
        return Collections.unmodifiableList(this.a.b);
    }

    @Override
    public final Object get(int index) {
        // get casts each element to String, so a non-String element fails here; l returns the raw
        // element from b without a cast.
        return (String) this.a.get(index);
    }

    @Override
    public final z3a h() {
        // Returns this wrapper itself rather than a new unmodifiable view.
        return this;
    }

    @Override
    public final Iterator<String> iterator() {
        ReadOnlyStringIterator readOnlyStringIterator = new ReadOnlyStringIterator();
        readOnlyStringIterator.delegate = this.a.iterator();
        return readOnlyStringIterator;
    }

    @Override
    public final Object l(int index) {
        return this.a.b.get(index);
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        ReadOnlyStringListIterator readOnlyStringListIterator = new ReadOnlyStringListIterator();
        readOnlyStringListIterator.delegate = this.a.listIterator(index);
        return readOnlyStringListIterator;
    }

    @Override
    public final int size() {
        return this.a.size();
    }

    @Override
    public final void u0(l12 bytes) {
        throw new UnsupportedOperationException();
    }
}
