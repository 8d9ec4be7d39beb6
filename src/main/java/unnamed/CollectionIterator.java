/*
 * Walks a ByteString one byte at a time, from index zero up to the size read when the iterator was
 * built.
 */
package unnamed;

public final class CollectionIterator extends ByteString.ByteIterator {
    public final ByteString collection;
    public int index;
    public final int size;

    public CollectionIterator(ByteString collection) {
        this.collection = collection;
        this.index = 0;
        // The size is read once, so hasNext does not see later changes to the collection's size.
        this.size = collection.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final byte nextByte() {
        // Post-increment reads the current index and then advances it, so callers should check
        // hasNext first.
        return this.collection.byteAt(this.index++);
    }
}
