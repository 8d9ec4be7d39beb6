/*
 * Iterator over an IndexedCollection that reports more elements while its index stays below the
 * collection size read once at construction.
 */
package unnamed;

public final class ArrayCollectionIterator extends IndexedCollection.BaseIterator {
    public final IndexedCollection collection;
    public int index;
    public final int size;

    public ArrayCollectionIterator(IndexedCollection collection) {
        this.collection = collection;
        this.index = 0;
        // The size is captured here, so later changes to the collection do not move the stopping
        // point.
        this.size = collection.size();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }
}
