/*
 * Lists a vector's elements in both directions. Positions inside the trie come from a
 * TrieIterator, and later positions come from the f1Node tail array.
 */
package unnamed

class PersistentVectorListIterator<T>(
    vector: Array<Any?>,
    index: Int,
    val f1Node: Array<T>,
    size: Int,
    height: Int,
) : IndexedListIterator<T>(index, size) {
    // the trie holds all full leaves; the rest of the elements sit in the tail
    val treeIterator = TrieIterator<T>(
        vector,
        if (index > ((size - 1) and 0x1f.inv())) ((size - 1) and 0x1f.inv()) else index,
        (size - 1) and 0x1f.inv(),
        height
    )

    /**
     * Trie elements come first, and after them the tail is read at the index minus the trie
     * iterator's size. Example: size 70 masks 69 down to 64 trie slots, and index 66 starts the
     * trie iterator at 64, so next returns f1Node[2].
     */
    override fun next(): T {
        if (hasNext()) {
            if (treeIterator.hasNext()) {
                this.index++
                return treeIterator.next()
            }
            return f1Node[this.index++ - treeIterator.size]
        }
        Assertions2.fail()
        @Suppress("UNCHECKED_CAST")
        return null as T
    }

    override fun previous(): T {
        if (hasPrevious()) {
            val index = this.index - 1
            // Positions at or past the trie's size are read from the tail; earlier positions step
            // the trie iterator back.
            if (index >= treeIterator.size) {
                this.index--
                return f1Node[index - treeIterator.size]
            }
            return treeIterator.previous().also { this.index-- }
        }
        Assertions2.fail()
        @Suppress("UNCHECKED_CAST")
        return null as T
    }
}
