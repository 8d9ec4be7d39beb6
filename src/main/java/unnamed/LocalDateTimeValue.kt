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
        // Date-only values are pinned to 12:00:00.0, so two values built from the same date are
        // always equal.
        LocalDateTime.of(year, month, dayOfMonth, 12, 0, 0, 0)
    } catch (e: DateTimeException) {
        ExceptionHelper.rethrow(e)
        // Gives the try expression its LocalDateTime type; it is reached only if rethrow returns.
        throw NullPointerException()
    })

    constructor(
        date: SimpleDate,
        time: LocalTimeValue,
    ) : this(LocalDateTime.of(date.date, time.time))


    override fun compareTo(other: LocalDateTimeValue): Int = dateTime.compareTo(other.dateTime)

    fun getDate(): SimpleDate {
        return SimpleDate(dateTime.toLocalDate())
    }

    fun getTime(): LocalTimeValue {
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
            // Builds values at both ends of the LocalDateTime range when the companion first
            // loads; both results are discarded.
            LocalDateTimeValue(LocalDateTime.MIN)
            LocalDateTimeValue(LocalDateTime.MAX)
        }

        fun parse(s: String): LocalDateTimeValue {
            try {
                // Accepts ISO-8601 local date-time text; any other input becomes a
                // DateTimeParsingException that wraps the parse error.
                return LocalDateTimeValue(LocalDateTime.parse(s))
            } catch (e: DateTimeParseException) {
                throw DateTimeParsingException(e)
            }
        }
    }
}
