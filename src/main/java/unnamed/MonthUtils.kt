/*
 * Counts the days in a month by measuring from its first day to the same day one month later; for
 * example, February 2024 gives 29. It also converts an instant to a date in the device's time
 * zone.
 */
package unnamed

import java.time.Month
import java.time.temporal.ChronoUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

object MonthUtils {
    fun daysInMonth(month: Month, year: Int): Int = with(SimpleDate(year, month, 1).date) {
        ChronoUnit.DAYS.between(this, plusMonths(1)).toInt()
    }
}

fun Month.daysInMonth(year: Int): Int = MonthUtils.daysInMonth(this, year)

/** The calendar date of this instant in the device's time zone. */
fun Instant.toNormalizedDate(): kotlinx.datetime.LocalDate = toLocalDateTime(TimeZone.currentSystemDefault()).date
