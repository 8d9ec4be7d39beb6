package unnamed

import java.time.Instant

/**
 * Predicate to test if epoch millis is at or after a given [SimpleDate].
 */
class EpochMillisPredicate(private val threshold: SimpleDate) :
    LongPredicate {
    override fun isAtOrAfter(epochMillis: Long): Boolean {
        val instant = SerializableInstant(Instant.ofEpochMilli(epochMillis))
        // Compared in EventOrganizer.zone; a time equal to the threshold counts as at-or-after.
        return InstantUtils.toZonedDateTime(instant, EventOrganizer.zone)
            .compareTo(threshold) >= 0
    }
}
