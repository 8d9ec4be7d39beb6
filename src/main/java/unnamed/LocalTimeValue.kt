package unnamed

import java.time.LocalTime

/**
 * Time of day with no date and no time zone, backed by a [LocalTime]; the time part of a
 * [LocalDateTimeValue].
 */
data class LocalTimeValue(val time: LocalTime) {
    constructor(hour: Int, minute: Int) : this(LocalTime.of(hour, minute))
}
