/*
 * Builds a chain of Room migrations from start to end by repeatedly jumping as far as possible,
 * and checks a visibility condition from config flags.
 */
package unnamed

import java.util.ArrayList
import java.util.TreeMap
import androidx.room.migration.Migration
import androidx.room.RoomDatabase

@Suppress("UNCHECKED_CAST")
fun collectEntriesBetween(
    container: RoomDatabase.e,
    start: Int,
    end: Int
): List<Migration>? {
    // Equal versions need no steps, which differs from the null returned for an unreachable
    // target.
    if (start == end) return emptyList()

    val dir = if (end > start) 1 else -1
    val result = ArrayList<Migration>()
    var indexCursor = start

    while (if (dir == 1) indexCursor < end else indexCursor > end) {
        val tree = container.a[indexCursor] as TreeMap<Int, Migration>?
            ?: return null // tree missing → incomplete

        // Upward the keys are scanned from largest down, downward from smallest up, so each step
        // picks the farthest key still within range.
        val keys = if (dir == 1) tree.descendingKeySet() else tree.keys
        val nearestKey = keys.firstOrNull { key ->
            when (dir) {
                1  -> (indexCursor + 1) <= key && key <= end
                else -> end <= key && key < indexCursor
            }
        } ?: return null          // gap → incomplete

        // For example, start 1, end 4 and keys {2, 4} at index 1 pick 4 and finish in one step.
        result += tree[nearestKey]!!
        indexCursor = nearestKey
    }
    return result
}

fun isIndexVisible(config: vz4, fromIndex: Int, toIndex: Int): Boolean {
    if (fromIndex > toIndex) {
        if (config.l) {
            return false
        }
    }
    val excludedSet: Set<Int>? = config.m
    // Reached either when fromIndex ≤ toIndex or when config.l is false, and requires config.k
    // with fromIndex absent from config.m.
    return config.k && (excludedSet == null || !excludedSet.contains(fromIndex))
}
