/*
 * Growable ShortArray buffer whose contents are read back as a copy cut to size.
 */
package unnamed

class GrowableShortArray : Incrementable<ShortArray>() {
    lateinit var data: ShortArray

    @JvmField
    var size: Int = 0

    override fun getStorage(): ShortArray {
        return data.copyOf(size)
    }

    override fun setSize(newSize: Int) {
        val data = data
        if (data.size < newSize) {
            // Capacity at least doubles: 4 slots grow to 8 for newSize 5, or straight to 20 for
            // newSize 20. The size field is not changed here.
            var newCapacity = data.size * 2
            if (newCapacity < newSize) newCapacity = newSize

            this.data = data.copyOf(newCapacity)
        }
    }

    override fun getSize(): Int {
        return size
    }
}
