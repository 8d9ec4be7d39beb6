/*
 * Immutable map from Long keys to values, kept in two parallel arrays sorted by key, of which the
 * first size entries are used. indexOf finds a key by binary search. put builds a new map one
 * entry larger and drops entries whose value is null while copying.
 */
package unnamed

internal class LongSparseMap(
    private val size: Int,
    private val keys: LongArray,
    private val values: Array<out Any?>
) {
    /**
     * Returns the key's index, or -(insertion point + 1) when it is absent. For keys [10, 20, 30]
     * and key 25: guess 1 (diff -5) sets low to 2, guess 2 (diff 5) sets high to 1, and the method
     * returns -3, so the insertion point is 2.
     */
    fun indexOf(key: Long): Int {
        var low = 0
        var high = size - 1
        if (high != -1) {
            if (high != 0) {
                while (low <= high) {
                    val guess = (low + high) ushr 1
                    val diff = keys[guess] - key
                    when {
                        diff < 0 -> low = guess + 1
                        diff == 0L -> return guess
                        else -> high = guess - 1
                    }
                }
                return -(low + 1)
            }
            // With one entry: a match returns 0, a larger key returns -2 (insert at 1), and a
            // smaller key falls through to -1, which is also the result for an empty map.
            val k = keys[0]
            if (k == key) {
                return 0
            }
            if (k < key) {
                return -2
            }
        }
        return -1
    }

    fun put(value: Any?, key: Long): LongSparseMap {
        // The new size counts only non-null values, because null entries are not copied.
        val existingCount = values.count { it != null }
        val newSize = existingCount + 1

        val newKeys = LongArray(newSize)
        val newValues = arrayOfNulls<Any>(newSize)

        var insertionIndex = 0
        if (newSize > 1) {
            var currentValuesIndex = 0

            while (insertionIndex < newSize && currentValuesIndex < size) {
                if (keys[currentValuesIndex] > key) {
                    newKeys[insertionIndex] = key
                    newValues[insertionIndex] = value
                    insertionIndex++
                    break
                }

                if (values[currentValuesIndex] != null) {
                    newKeys[insertionIndex] = keys[currentValuesIndex]
                    newValues[insertionIndex] = values[currentValuesIndex]
                    insertionIndex++
                }
                currentValuesIndex++
            }

            // When no existing key is larger, the new entry goes at the end, at index
            // existingCount.
            if (currentValuesIndex == size) {
                newKeys[existingCount] = key
                newValues[existingCount] = value
            } else {
                while (insertionIndex < newSize) {
                    if (values[currentValuesIndex] != null) {
                        newKeys[insertionIndex] = keys[currentValuesIndex]
                        newValues[insertionIndex] = values[currentValuesIndex]
                        insertionIndex++
                    }
                    currentValuesIndex++
                }
            }
        } else {
            newKeys[0] = key
            newValues[0] = value
        }
        return LongSparseMap(newSize, newKeys, newValues)
    }
}
