/*
 * Grows a ShortArray buffer on demand and returns an unsigned copy of its first size elements as
 * storage.
 */
package unnamed

/**
 * Builder class for [UShortArray].
 */
@ExperimentalUnsignedTypes
public class UShortArrayBuilder : BuilderChecks() {
    lateinit var buffer: ShortArray

    @JvmField
    var size: Int = 0

    override fun getStorage(): Any {
        // The copy is truncated to size, so spare capacity never leaks out.
        return buffer.copyOf(size).asUShortArray()
    }

    override fun setSize(newSize: Int) {
        if (buffer.size < newSize) {
            // The buffer doubles unless newSize is larger: capacity 4 with newSize 6 becomes 8,
            // and with newSize 20 becomes 20.
            buffer = buffer.copyOf(if (newSize < buffer.size * 2) buffer.size * 2 else newSize)
        }
    }

    override fun getSize(): Int = size
}
