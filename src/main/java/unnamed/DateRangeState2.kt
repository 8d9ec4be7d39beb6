/*
 * Mutable holder for a range's start and end dates, their options and an all-day flag.
 */
package unnamed

class DateRangeState2 {
    @JvmField
    var startDate: DateValue? = null

    @JvmField
    var endDate: DateValue? = null

    @JvmField
    var startDateOptions: DateOptions<DateValue>? = null

    @JvmField
    var endDateOptions: DateOptions<DateValue>? = null

    @JvmField
    var allDay: Boolean = false
}
