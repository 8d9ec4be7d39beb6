/*
 * Presents a window of an ArrayStore as a MutableList: view index i maps to source index offset +
 * i, and length counts the source items in the window. Every access compares the store's
 * modificationCount with a copy taken at construction and calls throwConcurrentModification on a
 * mismatch. Each write made through the view refreshes that copy, so only changes made elsewhere
 * invalidate the view. Iterators read items but refuse every mutation.
 */
package unnamed

class StateListSubList<T : Any>(
    private val source: ArrayStore<T>,
    private val offset: Int,
    end: Int,
) : MutableList<T> {

    private var modCount = source.modificationCount
    /**
     * With offset 2 and end 5 the window covers source indices 2 to 4, so length is 3; writes then
     * adjust length rather than recompute it.
     */
    private var length = end - offset

    private fun checkForComodification() {
        if (source.modificationCount != modCount) {
            throwConcurrentModification()
        }
    }

    override fun add(element: T): Boolean {
        checkForComodification()
        // Appending inserts right after the window's last item, at source index offset + length,
        // not at the end of the store.
        source.add(offset + length, element)
        length++
        modCount = source.modificationCount
        return true
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        checkForComodification()
        // Length grows only when the store reports that it changed.
        val added = source.addAll(index + offset, elements)
        if (added) {
            length += elements.size
            modCount = source.modificationCount
        }
        return added
    }

    override fun clear() {
        // An empty window returns without the modification check and without calling the store.
        if (length > 0) {
            checkForComodification()
            source.removeRange(offset, offset + length)
            length = 0
            modCount = source.modificationCount
        }
    }

    override fun contains(element: T): Boolean {
        return indexOf(element) >= 0
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return elements.all { contains(it) }
    }

    override fun get(index: Int): T {
        checkForComodification()
        checkIndex(index, length)
        return source[offset + index]
    }

    override fun indexOf(element: T): Int {
        checkForComodification()
        // Scans only the window and reports a hit relative to offset, so a match at source index 4
        // with offset 2 gives 2.
        for (i in offset until offset + length) {
            if (element == source[i]) {
                return i - offset
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean {
        return length == 0
    }

    override fun iterator(): MutableIterator<T> {
        return listIterator()
    }

    override fun lastIndexOf(element: T): Int {
        checkForComodification()
        for (i in (offset + length - 1) downTo offset) {
            if (element == source[i]) {
                return i - offset
            }
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<T> {
        return listIterator(0)
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        checkForComodification()
        // current holds the index of the item last returned and starts one before index; hasNext
        // and hasPrevious read length live.
        var current = index - 1
        return object : MutableListIterator<T> {
            override fun add(element: T) {
                throw IllegalStateException("Cannot modify a state list through an iterator")
            }

            override fun hasNext(): Boolean {
                return current < length - 1
            }

            override fun hasPrevious(): Boolean {
                return current >= 0
            }

            override fun next(): T {
                val newIndex = current + 1
                // Bounds are checked before current moves, so a throw from checkIndex leaves
                // current unchanged; get then performs the modification check.
                checkIndex(newIndex, length)
                current = newIndex
                return get(newIndex)
            }

            override fun nextIndex(): Int {
                return current + 1
            }

            override fun previous(): T {
                val previousPosition = current
                checkIndex(previousPosition, length)
                // Returns the item at current and then steps back by one, mirroring next.
                current = previousPosition - 1
                return get(previousPosition)
            }

            override fun previousIndex(): Int {
                return current
            }

            override fun remove() {
                throw IllegalStateException("Cannot modify a state list through an iterator")
            }

            override fun set(element: T) {
                throw IllegalStateException("Cannot modify a state list through an iterator")
            }
        }
    }

    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        var modified = false
        for (element in elements) {
            // remove is evaluated first so that it runs for every entry even after modified is
            // true. Each entry removes at most one matching item.
            modified = remove(element) || modified
        }
        return modified
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        checkForComodification()
        val children = this.source
        val start = offset
        val end = offset + length
        // count is read before the loop, so the size difference afterwards measures what the store
        // lost across the whole operation.
        val count = children.size

        do {
            var oldOffset: Int
            var oldList: PersistentList<T>
            // The list and offset are read together under listLock; filtering then happens outside
            // the lock on a builder limited to this window.
            synchronized(listLock) {
                val head = children.firstStateRecord
                val readableRecord = head.readable()
                oldOffset = readableRecord.startOffset
                oldList = readableRecord.value
            }

            val builder = oldList.mutate()
            builder.subList(start, end).retainAll(elements)
            val newList = builder.build()

            // An unchanged list means nothing is removed, so the method returns false without a
            // write or a modCount update.
            if (newList == oldList) {
                break
            }

            val newRecord = children.firstStateRecord
            val succeeded: Boolean
            val current = synchronized(lock) {
                val snapshot = currentSnapshot()
                val writableRecord = newRecord.writable(children, snapshot)
                // trySet receives the offset read earlier, and when it reports failure the loop
                // starts again from a fresh read. changed runs on every pass with the snapshot
                // that was used.
                succeeded = writableRecord.trySet(oldOffset, newList, true)
                snapshot
            }
            changed(current, children)
        } while (!succeeded)

        // Length shrinks by the number of items the store lost; for example, a window of 4 that
        // keeps 2 goes from length 4 to 2.
        val removed = count - children.size
        if (removed > 0) {
            modCount = children.modificationCount
            length -= removed
        }
        return removed > 0
    }

    override fun set(index: Int, element: T): T {
        checkIndex(index, length)
        checkForComodification()
        val old = source.set(offset + index, element)
        modCount = source.modificationCount
        return old
    }

    override val size: Int
        get() = length

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        // Bounds are relative to this view, and the new view adds this view's offset: with offset
        // 2, subList(1, 3) covers source indices 3 to 4.
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > length) {
            ArgumentCheckUtil.fail("fromIndex or toIndex are out of bounds")
        }
        checkForComodification()
        return StateListSubList(source, fromIndex + offset, toIndex + offset)
    }

    override fun removeAt(index: Int): T {
        checkForComodification()
        val old = source.removeAt(offset + index)
        length--
        modCount = source.modificationCount
        return old
    }

    override fun add(index: Int, element: T) {
        checkForComodification()
        source.add(offset + index, element)
        length++
        modCount = source.modificationCount
    }

    /**
     * Appends at the window's end by inserting at view index length.
     */
    override fun addAll(elements: Collection<T>): Boolean = addAll(length, elements)
}
