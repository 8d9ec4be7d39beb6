/*
 * Reads a persistent list stored as a 32-way trie of arrays, plus a tail array that holds the last
 * block, which may be partial. The shift value gives the root's depth in 5-bit steps. get either
 * reads the tail directly or walks down the trie, and listIterator hands the same arrays to
 * PersistentVectorIterator.
 */
package unnamed

@Suppress("KDocMissingDocumentation")
internal class PersistentVector<out E>(
    private val root: Array<Any?>,
    private val tail: Array<Any?>,
    override val size: Int,
    private val shift: Int
) : AbstractPersistentList<E>() {

    init {
        require(size > 32) { "Trie-based persistent vector should have at least 33 elements, got $size" }
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun get(index: Int): E {
        checkElementIndex(index, size)
        // Indices past the last full 32-element block are stored in the tail.
        return if (((size - 1) and 31.inv()) <= index) {
            // Example: with size 40, (39 and 31.inv()) is 32, so indices 32 to 39 are read from
            // tail[0] to tail[7].
            tail[index and 31] as E
        } else {
            var node = root
            var level = shift
            // Each level uses the next 5 bits of the index, from the root down to the leaf arrays
            // at level 0.
            while (level > 0) {
                node = node[indexSegment(index, level)] as Array<Any?>
                level -= 5
            }
            node[index and 31] as E
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun listIterator(index: Int): ListIterator<E> {
        checkPositionIndex(index, size)
        // The iterator receives the trie height as shift / 5 + 1; for example, shift 5 gives a
        // height of 2.
        return PersistentVectorIterator(root as Array<E>, index, tail as Array<E>, size, shift / 5 + 1)
    }
}
