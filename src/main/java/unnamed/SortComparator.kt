/*
 * Orders values according to kind. Kind 0 sorts reservations by date, newest first, and any other
 * kind sorts progress sources by progress in ascending order.
 */
package unnamed

import st.babyli.babylist.model.registry.Reservation

/**
 * Compares [Reservation] objects by date, newest first, or progress sources by progress.
 */
class SortComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        when (kind) {
            0 -> {
                b as Reservation
                a as Reservation
                return compareValues(b.reservationDate, a.reservationDate)
            }

            else -> {
                a as ProgressSource
                // A TabState with progress 0 and no previous state counts as -1, so it sorts ahead
                // of other sources at 0. For example, progresses 0.5, 0 and such a tab sort as
                // tab, 0, 0.5.
                val v1 =
                    if (a.getProgress() != 0f || a !is TabState || a.previous != null) a.getProgress() else -1f
                b as ProgressSource
                val v2 =
                    if (b.getProgress() != 0f || b !is TabState || b.previous != null) b.getProgress() else -1f
                return compareValues(a = v1, b = v2)
            }
        }
    }
}
