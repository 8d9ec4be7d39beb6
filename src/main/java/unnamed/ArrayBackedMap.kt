/*
 * Provides a mutable map whose entries live in the index-based storage inherited from
 * ArrayMapBase, read and changed through keyAt, valueAt, indexOfKey, indexOfValue and removeAt.
 * The keys, values and entries views are live: they are created on first access and cached in
 * public fields, so each property returns the same object on later calls. Bulk removals visit
 * indices from last to first, so removing one index does not disturb the indices still to be
 * checked. Iterators capture the entry count when they are created and adjust their cursor when
 * they remove. Adding through any view throws UnsupportedOperationException.
 */
package unnamed

/**
 * Map backed by the array storage of [ArrayMapBase], with cached key, value and entry views.
 */
open class ArrayBackedMap<K, V>(capacity: Int = 0) : ArrayMapBase<K, V>(capacity), MutableMap<K, V> {

    /**
     * A null source gives an empty map; otherwise every entry is copied in through putAllFrom.
     */
    constructor(copyFrom: ArrayBackedMap<K, V>?) : this() {
        copyFrom?.let { putAllFrom(it) }
    }

    /**
     * Holds the cached entries view; it stays null until entries is first read.
     */
    var entrySetView: EntrySetView? = null

    @Suppress("UNCHECKED_CAST")
    fun containsAllKeys(keys: Collection<*>): Boolean {
        for (k in keys)
            if (!super.containsKey(k as K))
                return false
        return true
    }

    var keySetView: KeySetView? = null

    /**
     * Key view whose clear and removals change the backing map.
     */
    inner class KeySetView : MutableSet<K> {

        override fun clear()                 { this@ArrayBackedMap.clear() }
        override fun add(element: K)         = throw UnsupportedOperationException()
        override fun addAll(elements: Collection<K>) = throw UnsupportedOperationException()

        override fun contains(element: K)         = containsKey(element)
        override fun containsAll(elements: Collection<K>) = containsAllKeys(elements)

        override fun isEmpty() = this@ArrayBackedMap.isEmpty()

        /**
         * Removes the entry at the key's index; a negative index means the key is absent and
         * nothing changes.
         */
        override fun remove(element: K): Boolean {
            val idx = indexOfKey(element)
            if (idx >= 0) { removeAt(idx); return true }
            return false
        }

        override fun removeAll(elements: Collection<K>) = removeAllKeys(elements)
        override fun retainAll(elements: Collection<K>) = retainAllKeys(elements)

        override fun iterator(): MutableIterator<K> = KeyIterator()

        /**
         * Equal to any Set of the same size whose elements are all keys here; a
         * NullPointerException or ClassCastException during the lookups yields false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Set<*>) return false
            return try {
                entryCount == other.size && containsAllKeys(other)
            } catch (_: NullPointerException) { false }
            catch   (_: ClassCastException)    { false }
        }

        /**
         * Sums key hashes, with null counting as 0, as the Set contract needs so that equal sets
         * hash alike; keys hashing to 3 and 5 give 8.
         */
        override fun hashCode(): Int {
            var sum = 0
            for (i in entryCount - 1 downTo 0) sum += keyAt(i)?.hashCode() ?: 0
            return sum
        }

        override val size get() = entryCount

        /* Java array conversions over the stored keys. */

        @Suppress("UNCHECKED_CAST")
        fun <T> toArray(array: Array<T>): Array<T> {
            // Reuses the caller's array when it holds at least n slots, else allocates one of the
            // same component type; for a size-5 array and 3 keys, slots 0 to 2 get keys, slot 3
            // gets null and slot 4 is left as it was.
            val n = entryCount
            val arr = if (array.size >= n) array else
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, n) as Array<T>
            for (i in 0 until n) arr[i] = keyAt(i) as T
            if (arr.size > n) arr[n] = null as T
            return arr
        }

        /**
         * Always returns a new array of exactly entryCount keys.
         */
        fun toArray(): Array<Any?> {
            val n = entryCount
            val arr = arrayOfNulls<Any>(n)
            for (i in 0 until n) arr[i] = keyAt(i)
            return arr
        }
    }

    /**
     * Grows storage once to the current count plus the incoming size before inserting; repeated
     * keys leave that capacity larger than needed.
     */
    override fun putAll(from: Map<out K, V>) {
        val base = entryCount
        ensureCapacity(base + from.size)
        from.forEach { (k, v) -> put(k, v) }
    }


    /* ------------------------------------------------------------------
     * Map Interface API
     * ----------------------------------------------------------------*/
    override val keys: MutableSet<K>    get() = keySetView ?: KeySetView().also { keySetView = it }

    /**
     * Removes each key through the base remove and reports a change only if the count dropped;
     * absent keys change nothing.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeAllKeys(keys: Collection<*>): Boolean {
        val before = entryCount
        for (k in keys) super.remove(k as K)
        return before != entryCount
    }

    /**
     * Walks indices from last to first and removes entries whose key is not in keys; with 3
     * entries and index 1 rejected, removing 1 leaves index 0, still to come, in place.
     */
    fun retainAllKeys(keys: Collection<*>): Boolean {
        val beforeSize = entryCount
        for (idx in beforeSize - 1 downTo 0) {
            if (!keys.contains(keyAt(idx)))
                removeAt(idx)
        }
        return beforeSize != entryCount
    }



    /**
     * Created on first read and then reused from valuesView.
     */
    override val values: MutableCollection<V>
        get() = valuesView ?: ValuesView().also { valuesView = it }

    var valuesView: ValuesView? = null

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = entrySetView ?: EntrySetView().also { entrySetView = it }

    /* ------------------------------------------------------------------
     * value view implementation
     * ----------------------------------------------------------------*/
    inner class ValuesView : MutableCollection<V> {

        /**
         * Clearing the values clears the whole map.
         */
        override fun clear()            { this@ArrayBackedMap.clear() }
        override fun add(element: V)    = throw UnsupportedOperationException()
        override fun addAll(elements: Collection<V>) = throw UnsupportedOperationException()

        override fun isEmpty()                        = this@ArrayBackedMap.isEmpty()
        /**
         * True when indexOfValue finds any entry holding the value.
         */
        override fun contains(element: V)             = this@ArrayBackedMap.indexOfValue(element) >= 0
        override fun containsAll(elements: Collection<V>) = elements.all(::contains)

        /**
         * Only the entry found by indexOfValue is removed, even if other entries hold the same
         * value.
         */
        override fun remove(element: V): Boolean {
            val idx = this@ArrayBackedMap.indexOfValue(element)
            if (idx >= 0) { this@ArrayBackedMap.removeAt(idx); return true }
            return false
        }
        /**
         * The post-decrement visits entryCount-1 down to 0, so every entry whose value is in
         * elements is removed, duplicates included.
         */
        override fun removeAll(elements: Collection<V>): Boolean {
            var changed = false
            var i = this@ArrayBackedMap.entryCount
            while (i-- > 0) {
                if (elements.contains(this@ArrayBackedMap.valueAt(i))) { this@ArrayBackedMap.removeAt(i); changed = true }
            }
            return changed
        }
        /**
         * Same descending walk, removing every entry whose value is not in elements.
         */
        override fun retainAll(elements: Collection<V>): Boolean {
            var changed = false
            var i = this@ArrayBackedMap.entryCount
            while (i-- > 0) {
                if (!elements.contains(this@ArrayBackedMap.valueAt(i))) { this@ArrayBackedMap.removeAt(i); changed = true }
            }
            return changed
        }

        override fun iterator(): MutableIterator<V> = ValuesIterator()
        override val size get() = this@ArrayBackedMap.entryCount

        /* Java array conversions over the stored values. */

        @Suppress("UNCHECKED_CAST")
        fun <T> toArray(array: Array<T>): Array<T> {
            // Same array-reuse and null-terminator rules as the key view's toArray, applied to the
            // values.
            val n = this@ArrayBackedMap.entryCount
            val arr = if (array.size >= n) array else
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, n) as Array<T>
            for (i in 0 until n) arr[i] = this@ArrayBackedMap.valueAt(i) as T
            if (arr.size > n) arr[n] = null as T
            return arr
        }
        fun toArray(): Array<Any?> {
            val n = this@ArrayBackedMap.entryCount
            val arr = arrayOfNulls<Any>(n)
            for (i in 0 until n) arr[i] = this@ArrayBackedMap.valueAt(i)
            return arr
        }
    }

    /* ------------------------------------------------------------------
     * entry‑set view implementation
     * ----------------------------------------------------------------*/
    inner class EntrySetView : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {

        /**
         * Contains, remove and equality come from AbstractMutableSet and run over EntryIterator.
         */
        override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()

        override val size get() = this@ArrayBackedMap.entryCount
        override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = EntryIterator()
    }

    /* ------------------------------------------------------------------
     * iterators
     * ----------------------------------------------------------------*/
    inner class KeyIterator : IndexedIterator<K>(entryCount) {
        /**
         * Reads and removals go through the map by index; the starting count is taken when the
         * iterator is created.
         */
        override fun elementAt(index: Int) = this@ArrayBackedMap.keyAt(index)
        override fun removeAt(index: Int)  { this@ArrayBackedMap.removeAt(index) }
    }

    inner class ValuesIterator : IndexedIterator<V>(entryCount) {
        override fun elementAt(index: Int) = this@ArrayBackedMap.valueAt(index)
        override fun removeAt(index: Int)  { this@ArrayBackedMap.removeAt(index) }
    }

    inner class EntryIterator
        : MutableIterator<MutableMap.MutableEntry<K, V>>,
        MutableMap.MutableEntry<K, V>
    {
        // For an empty map this is -1, so hasNext is false at once.
        var lastIndex  = this@ArrayBackedMap.entryCount - 1
        var currentIdx = -1
        // True only between next and remove; the entry accessors check it.
        var hasCurrent = false

        override fun hasNext() = currentIdx < lastIndex

        // Returns the iterator itself as the entry, so a retained entry follows the cursor and
        // shows a different entry after the next call.
        override fun next(): MutableMap.MutableEntry<K, V> {
            if (!hasNext()) Assertions2.fail()
            currentIdx++; hasCurrent = true
            return this
        }

        // Removing shifts the cursor and lastIndex back by one so next lands on the entry that
        // moved into the freed slot; with 3 entries, removing index 0 gives currentIdx -1 and
        // lastIndex 1, and next reads index 0 again.
        override fun remove() {
            if (!hasCurrent) {
                NoSuchElementThrower.raise()
                return
            }
            this@ArrayBackedMap.removeAt(currentIdx)
            currentIdx--; lastIndex--
            hasCurrent = false
        }

        /* Map.Entry live view */
        override val key:   K get() = if (hasCurrent) this@ArrayBackedMap.keyAt(currentIdx) else logError("This container does not support retaining Map.Entry objects")
        // Without a current entry, key and value log an error and yield null.
        override val value: V get() = if (hasCurrent) this@ArrayBackedMap.valueAt(currentIdx) else logError("This container does not support retaining Map.Entry objects")

        // Writes through to the map's storage at the current index and returns setValueAt's
        // result.
        override fun setValue(newValue: V): V =
            if (hasCurrent) this@ArrayBackedMap.setValueAt(currentIdx, newValue)
            else logError("This container does not support retaining Map.Entry objects")

        // XOR of the key and value hashes, nulls counting 0, matching the Map.Entry contract.
        override fun hashCode(): Int =
            if (hasCurrent)
                (this@ArrayBackedMap.keyAt(currentIdx)?.hashCode() ?: 0) xor
                        (this@ArrayBackedMap.valueAt(currentIdx)?.hashCode() ?: 0)
            else {
                Logger4.error("This container does not support retaining Map.Entry objects")
                0
            }

        // Matches any Map.Entry with an equal key and value at the current index.
        override fun equals(other: Any?): Boolean =
            if (hasCurrent)
                other is Map.Entry<*, *> &&
                        other.key   == this@ArrayBackedMap.keyAt(currentIdx) &&
                        other.value == this@ArrayBackedMap.valueAt(currentIdx)
            else {
                Logger4.error("This container does not support retaining Map.Entry objects")
                false
            }

        // Without a current entry, both accessors log an error and this prints null=null.
        override fun toString() = "$key=$value"

        /* Reports use of an entry without a current position and yields null. */
        private fun <T> logError(msg: String): T {
            Logger4.error(msg)
            @Suppress("UNCHECKED_CAST") return null as T
        }
    }
}
