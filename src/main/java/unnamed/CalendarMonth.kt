package unnamed

/**
 * A month of a year with its number of days, the offset of its first day from the start of the
 * week, and the UTC time in milliseconds at which it starts.
 */
data class CalendarMonth(
    val year: Int,
    val month: Int,
    val numberOfDays: Int,
    val daysFromStartOfWeekToFirstOfMonth: Int,
    val startUtcTimeMillis: Long,
)
