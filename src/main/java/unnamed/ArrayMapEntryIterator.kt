package unnamed

class ArrayMapEntryIterator<K, V> : AbstractMapEntryIterator() {
    // Keys and values alternate in the buffer.
    override fun next(): Any? {
        val index = this.index
        this.index = index + 2
        val keysAndValues = this.buffer
        // The entry at index 4 pairs buffer[4] with buffer[5], and the cursor then moves to 6.
        return ImmutableEntry(keysAndValues[index], keysAndValues[index + 1])
    }
}
