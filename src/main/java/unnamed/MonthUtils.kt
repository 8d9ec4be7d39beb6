package unnamed

import java.time.Month
import java.time.temporal.ChronoUnit

object MonthUtils {
    /**
     * Counts days from the 1st to the next month's 1st, so February 2024 gives 29.
     */
    fun daysInMonth(month: Month, year: Int): Int = with(SimpleDate(year, month, 1).date) {
        ChronoUnit.DAYS.between(this, plusMonths(1)).toInt()
    }
}
