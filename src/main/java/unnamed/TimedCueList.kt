/*
 * Pairs sorted timestamps with cues by index, one cue per timestamp. Both are stored untyped and
 * cast to LongArray and Array<Cue> on every use.
 */
package unnamed

import java.io.Serializable

class TimedCueList(val cues: Any, val timestamps: Serializable) : CueTimeline {
    override fun indexOfTimestamp(timestamp: Long): Int {
        val index = BinarySearch.ceil(timestamps as LongArray, timestamp, false)
        // An index past the end means no timestamp qualified and maps to -1.
        return if (index < timestamps.size) index else -1
    }

    override fun getCuesAt(timestamp: Long): List<Cue> {
        val index = BinarySearch.floor(timestamps as LongArray, timestamp, false)
        if (index != -1) {
            val cue = (cues as Array<Cue>)[index]
            // Cue.EMPTY entries yield an empty list, as does a timestamp before the first entry.
            if (cue !== Cue.EMPTY) {
                return listOf(cue)
            }
        }
        return emptyList()
    }

    override fun getTimestamp(index: Int): Long {
        Arrays2.checkArgument(index >= 0)
        Arrays2.checkArgument(index < (timestamps as LongArray).size)
        return timestamps[index]
    }

    override fun size(): Int = (timestamps as LongArray).size
}
