/*
 * Walks a TrieMapBuilder's entries through the inherited path stack and lets the caller remove the
 * element that next last returned. Removal can reshape the trie, so remove then seeks the path
 * again to the key that was due next, using that key's hash from the new root.
 */
package unnamed

/**
 * Iterator for mutation of the [TrieMapBuilder].
 */
internal open class MutableHashMapIterator<K, V, out T>(
    private val map: TrieMapBuilder<K, V>,
    path: Array<TrieIteratorPath<K, V, T>>
) : PersistentHashMapBase<K, V, T>(map.root, path), MutableIterator<T> {

    /**
     * A snapshot of the map's modCount. next throws if the two differ, and remove refreshes the
     * snapshot after its own change.
     */
    private var expectedModCount = map.modCount
    private var canRemove = false
    private var lastKey: K? = null

    /**
     * Rebuilds the path from node down toward key, using five hash bits per depth. It leaves index
     * at the depth whose slot holds the key.
     */
    private fun seekPath(
        index: Int,
        node: TrieNode<*, *>,
        key: Any?,
        depth: Int
    ) {
        val bitIndex = depth * 5
        if (bitIndex <= 30) {
            val bitFlag = 1 shl TrieUtils.indexSegment(index, bitIndex)
            if (node.hasEntryAt(bitFlag)) {
                val entryIndex = node.entryIndexOf(bitFlag)
                path[depth].array = node.buffer
                // Each entry takes two buffer slots, a key and then a value.
                path[depth].dataSize = Integer.bitCount(node.bitmap) * 2
                path[depth].index = entryIndex
                this.index = depth
            } else {
                val nodeIndex = node.nodeIndexOf(bitFlag)
                val childNode = node.nodeAt(nodeIndex)
                path[depth].array = node.buffer
                path[depth].dataSize = Integer.bitCount(node.bitmap) * 2
                path[depth].index = nodeIndex
                seekPath(index, childNode, key, depth + 1)
            }
        } else {
            // Past the hash depth the node is a collision list. Keys sit at even slots, so the
            // scan steps by two until it reaches key.
            path[depth].array = node.buffer
            path[depth].dataSize = node.buffer.size
            path[depth].index = 0
            while (path[depth].array[path[depth].index] != key) {
                path[depth].index += 2
            }
            this.index = depth
        }
    }

    override fun next(): T {
        if (map.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        // The key must be read before super.next advances the path.
        lastKey = path[index].array[path[index].index] as K
        canRemove = true
        return super.next()
    }

    override fun remove() {
        if (canRemove) {
            // The slot under the cursor is now the next key. After the removal, its position is
            // found again by its hash.
            if (hasNext()) {
                val value = path[index].array[path[index].index]
                map.remove(lastKey as K)
                val hash = value?.hashCode() ?: 0
                seekPath(hash, map.root, value, 0)
            } else {
                map.remove(lastKey as K)
            }
            lastKey = null
            canRemove = false
            expectedModCount = map.modCount
        } else {
            throw IllegalStateException()
        }
    }
}
