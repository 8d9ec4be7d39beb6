/*
 * Contract for a closeable writer that emits strings, doubles, fixed 64-bit longs and byte arrays
 * under field numbers, plus bare ints.
 */
package unnamed

import java.io.Closeable

@Suppress("unused")
internal interface CodedWriter : Closeable {
    fun writeString(fieldNumber: Int, value: String)
    fun writeDouble(fieldNumber: Int, value: Double)
    fun writeFixed64(fieldNumber: Int, value: Long)
    fun writeInt(value: Int)
    fun writeBytes(value: ByteArray, fieldNumber: Int)
}
