/*
 * Keeps a persistent set that remembers insertion order: for every element, an immutable hash map
 * stores an ObjectPair of its previous and next neighbours, and FlagProvider.INSTANCE marks a
 * missing neighbour. add and remove never change the receiver; they return a new set holding the
 * updated map plus the first and last elements, and iteration starts from the first element.
 */
package unnamed

import kotlin.collections.AbstractSet

class LinkedOrderedSet<E>(
    val firstElement: Any?,
    val lastElement: Any?,
    val hashMap: PersistentHashMap2<E, ObjectPair>
) : AbstractSet<E>(), MutableItemCollection<E> {
    override val size: Int get() = hashMap.size

    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): LinkedOrderedSet<E> {
        // Adding an element that is already present returns this same set, so the element keeps
        // its original position.
        if (hashMap.containsKey(element)) return this
        if (isEmpty()) {
            val map = hashMap.put(element, ObjectPair())
            return LinkedOrderedSet(element, element, map)
        }
        val last = lastElement
        val node = hashMap[last as E]!!
        // Appending points the old last element's next link at element and stores element with
        // last as its previous link; e.g. for a,b, adding c gives b -> (a, c) and c -> (b, none).
        val map = hashMap.put(last, ObjectPair(node.first, element)).put(element, ObjectPair(last, FlagProvider.INSTANCE))
        return LinkedOrderedSet(firstElement, element, map)
    }

    override fun contains(element: E): Boolean = hashMap.containsKey(element)
    override fun iterator(): Iterator<E> = PersistentMapIterator(firstElement, hashMap)

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): LinkedOrderedSet<E> {
        var map = hashMap
        val pair = map[element] ?: return this
        val previous = pair.first
        val next = pair.second
        // Remove the key from the underlying trie
        val root = map.node
        val newRoot = root.remove(element?.hashCode() ?: 0, 0, element)
        if (root !== newRoot) {
            map = if (newRoot == null) {
                PersistentHashMap2.EMPTY as PersistentHashMap2<E, ObjectPair>
            } else {
                PersistentHashMap2(newRoot, map.size - 1)
            }
        }
        // Relink the neighbours around the removed element
        if (previous !== FlagProvider.INSTANCE) {
            val previousPair = map[previous as E]!!
            map = map.put(previous, ObjectPair(previousPair.first, next))
        }
        if (next !== FlagProvider.INSTANCE) {
            val nextPair = map[next as E]!!
            map = map.put(next, ObjectPair(previous, nextPair.second))
        }
        // Removing the first element makes next the new first, and removing the last makes
        // previous the new last; e.g. removing b from a,b,c leaves a and c linked to each other.
        return LinkedOrderedSet(
            if (previous !== FlagProvider.INSTANCE) firstElement else next,
            if (next !== FlagProvider.INSTANCE) lastElement else previous,
            map
        )
    }

    companion object {
        val EMPTY: LinkedOrderedSet<Any?> = LinkedOrderedSet(FlagProvider.INSTANCE, FlagProvider.INSTANCE, PersistentHashMap2.EMPTY)
    }
}
