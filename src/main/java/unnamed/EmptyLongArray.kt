/*
 * Holds one shared zero-length LongArray, exposed as a static field through JvmField.
 */
package unnamed

object EmptyLongArray {
    @JvmField
    val EMPTY = LongArray(0)
}
