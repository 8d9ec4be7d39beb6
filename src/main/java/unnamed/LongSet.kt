/*
 * Keeps distinct Long values in insertion order in a growable array, where count marks how many
 * leading slots are in use; items must be assigned before any call.
 */
package unnamed

internal class LongSet {
    lateinit var items: LongArray
    var count = 0

    fun add(value: Long) {
        if (!contains(value)) {
            if (count >= items.size) {
                // Doubles the size, or gives one slot to an empty array: size 0 becomes 1, then 2,
                // then 4.
                items = items.copyOf(maxOf(count + 1, items.size * 2))
            }
            items[count] = value
            count += if (count >= count) 1 else 0
        }
    }

    operator fun contains(value: Long): Boolean {
        for (index in 0..<count) {
            if (items[index] == value) {
                return true
            }
        }
        return false
    }

    fun remove(value: Long) {
        for (index in 0..<count) {
            if (value == items[index]) {
                // Shifts later values left to keep order; the stale last slot is simply left
                // beyond count.
                for (s in index..<(count - 1)) {
                    items[s] = items[s + 1]
                }
                count--
                return
            }
        }
    }
}
