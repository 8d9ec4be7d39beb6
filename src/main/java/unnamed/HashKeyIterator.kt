/*
 * Yields keys by reading a table slot, then skipping the next one.
 */
package unnamed

class HashKeyIterator<K : Any, V : Any>
    : AbstractMapEntryIterator<K, V, K>() {

    public override fun next(): K {
        val k = table[index++] as K
        index++
        return k
    }
}
