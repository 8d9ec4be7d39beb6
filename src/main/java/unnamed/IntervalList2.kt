/*
 * Stores (start, end) intervals in a NodeList built over 16 null slots. An Interval with bad
 * bounds is reported to Logger6 but still created.
 */
package unnamed

/**
 * Holds a list of (start, end) intervals.
 */
internal class IntervalList2 {
    data class Interval(
        val start: Int,
        val end: Int
    ) {
        init {
            if (start < 0) Logger6.report("negative start index")
            if (end < start) Logger6.report("end index greater than start")
        }
    }

    val intervals = NodeList<Interval>(arrayOfNulls(16), 0)
}
