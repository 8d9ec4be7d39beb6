/*
 * Read-only view that shows the delegate list in reverse order by mapping each index i to size - 1
 * - i instead of copying elements. Size and membership come straight from the delegate, searches
 * swap indexOf and lastIndexOf, and reversing again returns the delegate itself.
 */
package unnamed;

public final class ReversedList2 extends ImmutableList {
    public final transient ImmutableList delegate;

    public ReversedList2(ImmutableList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean contains(Object object) {
        return this.delegate.contains(object);
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.size());
        // E.g. size 5, index 0 reads delegate index 4 and index 4 reads delegate index 0.
        return this.delegate.get(this.size() - 1 - index);
    }

    @Override
    public final int indexOf(Object object) {
        int n2;
        // The first match in reverse order is the delegate's last match, e.g. last index 3 in a
        // list of size 5 maps to 1; no match stays -1.
        int n = this.delegate.lastIndexOf(object);
        if (n >= 0) {
            n2 = this.size();
            n2 = n2 + -1 - n;
        } else {
            n2 = -1;
        }
        return n2;
    }

    @Override
    public final int lastIndexOf(Object object) {
        int n = this.delegate.indexOf(object);
        if (n >= 0) {
            int n2 = this.size();
            n = n2 - 1 - n;
        } else {
            n = -1;
        }
        return n;
    }

    @Override
    public final ImmutableList reverse() {
        return this.delegate;
    }

    @Override
    public final ImmutableList subList(int n, int n2) {
        IndexChecks.checkPositionIndexes(n, n2, this.size());
        // E.g. size 5, subList(1, 3) takes delegate range 2 to 4 and reverses it, giving delegate
        // elements 3 then 2, which are reversed indices 1 and 2.
        return this.delegate.subList(this.size() - n2, this.size() - n).reverse();
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
