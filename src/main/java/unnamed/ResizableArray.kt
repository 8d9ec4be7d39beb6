/*
 * Grows an atomic reference array on demand; reads past the end return null instead of failing.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

class ResizableArray<T>(initialSize: Int) {
    @Volatile
    private var array: AtomicReferenceArray<T> = AtomicReferenceArray(initialSize)

    val size: Int get() = array.length()

    operator fun get(index: Int): T? {
        val currentArray = array
        return if (index < currentArray.length()) {
            currentArray.get(index)
        } else {
            null
        }
    }

    operator fun set(index: Int, value: T) {
        val currentArray = array
        val currentSize = currentArray.length()
        if (index < currentSize) {
            currentArray.set(index, value)
            return
        }

        // The new length is the larger of twice the size and index + 1. Size 4 with index 5 gives
        // 8, index 20 gives 21, and size 0 with index 0 gives 1.
        val newSize = if (index + 1 < currentSize * 2) {
            currentSize * 2
        } else {
            index + 1
        }

        val newArray = AtomicReferenceArray<T>(newSize)

        for (i in 0 until currentSize) {
            newArray.set(i, currentArray.get(i))
        }
        newArray.set(index, value)

        array = newArray
    }
}
