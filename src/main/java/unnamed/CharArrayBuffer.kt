/*
 * Growable char buffer: setSize only grows the backing array, to double its length or the
 * requested size, whichever is larger, without changing size; getStorage returns a copy trimmed to
 * size.
 */
package unnamed

class CharArrayBuffer : Incrementable<CharArray>() {

    lateinit var buffer: CharArray

    override fun getSize(): Int = size

    override fun getStorage(): CharArray {
        return buffer.copyOf(size)
    }

    @JvmField
    var size: Int = 0

    override fun setSize(newSize: Int) {
        if (buffer.size < newSize) {
            val newSize2 = buffer.size * 2
            buffer = buffer.copyOf(if (newSize2 > newSize) newSize2 else newSize)
        }
    }
}
