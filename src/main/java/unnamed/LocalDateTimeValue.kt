/*
 * Wraps a LocalDateTime so that ordering, equality, hashing and text all delegate to it. It is
 * serialized through LocalDateTimeSerializer. The date and time views build fresh wrapper objects
 * from the stored value. ISO text parsing reports failures as DateTimeFormatException.
 */
package unnamed

import java.time.DateTimeException
import java.time.LocalDateTime
import java.time.format.DateTimeParseException
import kotlinx.serialization.Serializable

@Serializable(with = LocalDateTimeSerializer::class)
class LocalDateTimeValue(@JvmField val dateTime: LocalDateTime) : Comparable<LocalDateTimeValue> {

    constructor(
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) : this(try {
        // A date-only value gets a fixed time of 12:00:00.000. An invalid date such as month 13
        // throws DateTimeException, which passes out unchanged.
        LocalDateTime.of(year, month, dayOfMonth, 12, 0, 0, 0)
    } catch (e: DateTimeException) {
        throw e
    })

    constructor(
        date: SimpleDate,
        time: LocalTimeValue,
    ) : this(LocalDateTime.of(date.date, time.time))


    override fun compareTo(other: LocalDateTimeValue): Int = dateTime.compareTo(other.dateTime)

    /**
     * Computed on every access, so each read returns a new SimpleDate instance.
     */
    val date: SimpleDate get() {
        return SimpleDate(dateTime.toLocalDate())
    }

    val time: LocalTimeValue get() {
        return LocalTimeValue(dateTime.toLocalTime())
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is LocalDateTimeValue &&
                this.dateTime == other.dateTime
    }

    override fun hashCode(): Int {
        return dateTime.hashCode()
    }

    override fun toString(): String {
        return dateTime.toString()
    }

    companion object {

        init {
            LocalDateTimeValue(LocalDateTime.MIN)
            LocalDateTimeValue(LocalDateTime.MAX)
        }

        fun parse(s: String): LocalDateTimeValue {
            try {
                // Accepts ISO-8601 local date-time text; any other input becomes a
                // DateTimeFormatException that wraps the parse error.
                return LocalDateTimeValue(LocalDateTime.parse(s))
            } catch (e: DateTimeParseException) {
                throw DateTimeFormatException(e)
            }
        }
    }
}
