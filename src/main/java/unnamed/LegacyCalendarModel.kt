/*
 * Builds calendar months and dates over java.util.Calendar and SimpleDateFormat, working in UTC in
 * all methods except getDefault so results do not shift with the device zone. toMonth turns any
 * Calendar into a month record, deriving the leading blank days from the locale's first weekday
 * held in firstDayIndex. getDefault alone reads the device zone, turning local midnight of today
 * into the UTC timestamp for that same date. Formatting reuses SimpleDateFormat instances cached
 * per pattern and locale, while parsing builds a fresh strict formatter on each call.
 */
package unnamed

import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class LegacyCalendarModel(locale: Locale) : LocalizedFormatter(locale) {
    companion object {
        val UTC_ZONE: TimeZone = TimeZone.getTimeZone("UTC")
    }

    // First day of the week, Monday = 1 through Sunday = 7.
    val firstDayIndex = ((Calendar.getInstance(locale).firstDayOfWeek + 6) % 7)
        .let { if (it != 0) it else 7 }
    /**
     * DateFormatSymbols arrays are indexed by Calendar constants, with Sunday at 1 and index 0
     * unused, so the entries from index 2 go first and Sunday is added last, giving a Monday-first
     * list.
     */
    val weekdayPairs: List<Pair<String, String>> = buildList {
        val names = DateFormatSymbols(locale).weekdays
        val abbrs = DateFormatSymbols(locale).shortWeekdays
        names.drop(2).forEachIndexed { i, full -> add(full to abbrs[i + 2]) }
        add(names[1] to abbrs[1])
    }

    /**
     * Returns the Monday-based first-day index: 1 for Monday-first locales and 7 for Sunday-first
     * ones.
     */
    override fun getMaxLength(): Int = firstDayIndex

    override fun createField(year: Int, month: Int): CalendarMonth {
        val cal = Calendar.getInstance(UTC_ZONE).also {
            it.clear()
            // clear() zeroes every field first, so the result is midnight UTC on day one; Calendar
            // months are 0-based, so the 1-based month is shifted down.
            it.set(year, month - 1, 1)
        }
        return toMonth(cal)
    }

    override fun createFieldAt(utcTimestamp: Long): CalendarMonth {
        val cal = Calendar.getInstance(UTC_ZONE).also {
            it.timeInMillis = utcTimestamp
            // Truncates the timestamp to midnight UTC on the first of its month.
            it.set(Calendar.DAY_OF_MONTH, 1)
            it.set(Calendar.HOUR_OF_DAY, 0)
            it.set(Calendar.MINUTE, 0)
            it.set(Calendar.SECOND, 0)
            it.set(Calendar.MILLISECOND, 0)
        }
        return toMonth(cal)
    }

    override fun resolveZone(utcTimestamp: Long): CalendarDate {
        val cal = Calendar.getInstance(UTC_ZONE).apply { timeInMillis = utcTimestamp }
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        // The timestamp is truncated to midnight UTC, and the month is returned 1-based.
        return CalendarDate(cal.timeInMillis, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH))
    }

    override fun withField(date: CalendarDate): CalendarMonth = createField(date.year, date.month)

    override fun withOffset(base: CalendarMonth, delta: Int): CalendarMonth {
        // A zero or negative delta returns base unchanged, so the month only moves forward.
        if (delta <= 0) return base
        val cal = Calendar.getInstance(UTC_ZONE).apply { timeInMillis = base.startUtcTimeMillis }
        cal.add(Calendar.MONTH, delta)
        return toMonth(cal)
    }

    override fun getDefault(): CalendarDate {
        val cal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Adding the zone and DST offsets to local midnight gives the UTC timestamp whose UTC date
        // equals today's local date; for example, in UTC+2 local midnight is 22:00 UTC the day
        // before, and adding two hours gives 00:00 UTC today.
        val utcOffset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)
        return CalendarDate(cal.timeInMillis + utcOffset, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH))
    }

    fun toMonth(calendar: Calendar): CalendarMonth {
        // Maps Calendar's Sunday=1 weekday to Monday=1 through Sunday=7, the same scale as
        // firstDayIndex.
        val weekday = (calendar.get(Calendar.DAY_OF_WEEK) + 6) % 7
        val adjusted = weekday.let { if (it != 0) it else 7 }
        // Days between the first day of the week and the first of the month.
        val indent = (adjusted - firstDayIndex).let { if (it < 0) it + 7 else it }
        // For example, a month starting on Wednesday (3) in a Sunday-first locale (7) gives 3 - 7
        // = -4, which wraps to 3 leading days.
        return CalendarMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), indent, calendar.timeInMillis)
    }

    override fun formatText(utcTimestamp: Long, pattern: String, locale: Locale): String {
        val key = pattern + locale.toLanguageTag()
        // The key joins the pattern and the language tag, so one formatter is created for each
        // pair and then reused.
        val format = cache.getOrPut(key) {
            SimpleDateFormat(pattern, locale).apply { timeZone = UTC_ZONE }
        } as SimpleDateFormat
        // Round-tripping through a Calendar leaves the timestamp unchanged; the formatter's UTC
        // zone decides the printed date.
        return format.format(Calendar.getInstance(UTC_ZONE).apply { timeInMillis = utcTimestamp }.timeInMillis)
    }

    override fun parseText(text: String, pattern: String, locale: Locale): CalendarDate? {
        // Strict parsing rejects out-of-range values such as month 13 instead of rolling them
        // over; a ParseException or a null parse result yields null.
        val format = SimpleDateFormat(pattern, locale).apply { timeZone = UTC_ZONE; isLenient = false }
        return try {
            val date = format.parse(text) ?: return null
            val cal = Calendar.getInstance(UTC_ZONE).apply { time = date }
            CalendarDate(cal.timeInMillis, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH))
        } catch (_: ParseException) {
            null
        }
    }

    /**
     * Converts the locale's short date pattern into an input format; the cast assumes the platform
     * returns a SimpleDateFormat.
     */
    override fun resolvePatterns(locale: Locale): DateInputFormat =
        DateFormat.getDateInstance(DateFormat.SHORT, locale).let { it as SimpleDateFormat }.toPattern().toDateInputFormat()

    override fun listNames(): List<Pair<String, String>> = weekdayPairs

    override fun toString(): String = "LegacyCalendarModel"
}
