/*
 * Extension helpers that format SimpleDate and DateTime values with US-locale java.time
 * formatters. They also count whole months from a date's start of day to an instant, and parse a
 * date string, giving null on blank or failing input. Month counting uses the current
 * EventOrganizer's zone and never returns a negative number.
 */
package unnamed

import java.time.DateTimeException
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.datetime.DateTimeUnit

// region DateTimeFormat
fun SimpleDate.formatWithPattern(pattern: String): String {
    val formatter = DateTimeFormatter.ofPattern(pattern, Locale.US)

    return formatter.format(date)
}

fun DateTime.formatTimeOfDay(): String {
    // Minutes are dropped on the hour: 9:00 formats as "9 AM" and 9:30 as "9:30 AM" before the
    // replacements below.
    val formatter = DateTimeFormatter.ofPattern(if (time.minute == 0) "h a" else "h:mm a", Locale.US)
    // Rewrites the markers, so "9 AM" becomes "9 a.m." and "9:30 PM" becomes "9:30 p.m.".
    return time.format(formatter).replace("AM", "a.m.").replace("PM", "p.m.")
}

fun SimpleDate.formatLongDate(): String {
    // Month is spelled out in full and the day is not zero-padded, giving "Month D, YYYY".
    val month = date.month.getDisplayName(TextStyle.FULL, Locale.US)
    return "$month ${date.dayOfMonth}, ${date.year}"
}
// endregion

// region Duration and intervals
fun SimpleDate.monthsBetween(other: SerializableInstant): Int {
    val end = other.instant
    // Counting starts at this date's start of day as returned by startOfDayIn for the current
    // EventOrganizer, not at the date itself.
    val start = startOfDayIn(EventOrganizer.current()).instant
    val zone = EventOrganizer.current().zoneId
    val monthUnit = DateTimeUnit.MONTH

    val months = try {
        val startLocal = start.atZone(zone)
        val endLocal = end.atZone(zone)
        // until counts only complete months, so one month and 20 days gives 1;
        // DateTimeUnit.MONTH.months is 1, so the division leaves the count unchanged.
        startLocal.until(endLocal, ChronoUnit.MONTHS) / monthUnit.months
    } catch (e: DateTimeException) {
        // Zone or conversion failures are rethrown wrapped in WrappedRuntimeException.
        throw WrappedRuntimeException(e)
    } catch (e: ArithmeticException) {
        // On overflow, saturate in the direction of the interval
        if (start < end) Long.MAX_VALUE else Long.MIN_VALUE
    }

    // An instant before the start gives a negative count, which coerceAtLeast turns into 0.
    return months.toIntClamped().coerceAtLeast(0)
}
// endregion

// region DateTime parsing
fun SimpleDate.Companion.parseOrNull(value: String): SimpleDate? {
    return try {
        // Blank input returns null without calling parse; any parse exception is logged at debug
        // level under TAG and also yields null.
        if (value.isBlank()) null else parse(value)
    } catch (e: Exception) {
        val log = timber.log.Timber.Forest
        log.tag(TAG)
        log.d(e)
        null
    }
}


internal val TAG = "LocalDateParsing"
// endregion
