/*
 * Walks an array front to back as a plain Iterator.
 */
package unnamed

internal class ArrayIterator<T>(
    private val array: Array<T>
) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        return try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment so that repeated failing calls do not push the index
            // further past the end.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
