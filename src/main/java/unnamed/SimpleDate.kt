package unnamed

import java.time.DateTimeException
import java.time.LocalDate
import java.time.Month
import java.time.format.DateTimeParseException
import java.util.Objects
import kotlinx.serialization.Serializable

/**
 * Date with day resolution and no time zone, backed by a [LocalDate].
 */
@Serializable(with = SimpleDateSerializer::class)
class SimpleDate : Comparable<SimpleDate> {
    val date: LocalDate

    /**
     * Create simple date from year/month/day fields
     *
     * @param year the year to represent
     * @param month the month-of-year to represent, from [Month.JANUARY]
     *              to [Month.DECEMBER]
     * @param day the day-of-month to represent, from 1 to 31
     */
    constructor(year: Int, month: Month, day: Int) : this(year, month.ordinal + 1, day)

    /**
     * Create simple date from year/month/day fields
     *
     * @param year the year to represent
     * @param month the month-of-year to represent, from 1 (January) to 12 (December).
     * @param day the day-of-month to represent, from 1 to 31
     */
    constructor(year: Int, month: Int, day: Int) {
        date = try {
            LocalDate.of(year, month, day)
        } catch (e: DateTimeException) {
            throw IllegalArgumentException(e)
        }
    }

    constructor(date: LocalDate) {
        this.date = date
    }

    override fun compareTo(other: SimpleDate): Int = date.compareTo(other.date)

    override fun equals(other: Any?): Boolean {
        return this === other || (other is SimpleDate && date == other.date)
    }

    override fun hashCode(): Int = date.hashCode()

    override fun toString(): String = date.toString()

    companion object {
        /**
         * Parse [str] in ISO form (YYYY-MM-DD) and return a corresponding Simple Date.
         *
         * @throws DateTimeFormatException if [str] fails to parse.
         */
        fun parse(str: String): SimpleDate {
            val date = try {
                LocalDate.parse(str)
            } catch (e: DateTimeParseException) {
                throw DateTimeFormatException(e)
            }

            return SimpleDate(date)
        }

        val MIN: SimpleDate = SimpleDate(Objects.requireNonNull(LocalDate.MIN))
        val MAX: SimpleDate = SimpleDate(Objects.requireNonNull(LocalDate.MAX))
    }
}
