package unnamed

internal class BooleanList : Incrementable<BooleanArray>() {
    // Invariant: elements.size >= size
    lateinit var elements: BooleanArray

    var size: Int = 0

    override fun setSize(size: Int) {
        if (elements.size < size) {
            // Doubles the capacity, e.g. 4 to 8; a request for 20 from 4 goes straight to 20.
            var newCapacity = elements.size * 2
            if (size > newCapacity) {
                // Grow straight to the requested size when doubling is not enough
                newCapacity = size
            }
            elements = elements.copyOf(newCapacity)
        }
    }

    override fun getStorage(): BooleanArray {
        // Returns a copy trimmed to size, so later writes do not reach it.
        return elements.copyOf(size)
    }

    override fun currentSize(): Int = size
}
