package unnamed

import java.time.Month

object MonthUtils {
    /**
     * Counts days from the 1st to the next month's 1st, so February 2024 gives 29.
     */
    fun daysInMonth(month: Month, year: Int): Int = with(SimpleDate(year, month, 1)) {
        DateArithmetic.daysUntil(this, DateArithmetic.plus(this, 1, DateTimeUnit.MONTH))
    }
}
