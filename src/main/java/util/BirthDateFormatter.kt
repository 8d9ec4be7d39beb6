package util

import java.time.format.TextStyle
import java.util.Locale
import kotlinx.datetime.LocalDate

/** Formats a due or birth date the long way the app shows dates: "March 5, 2027". */
object BirthDateFormatter {
    fun format(date: LocalDate): String {
        val month = java.time.Month.of(date.monthNumber).getDisplayName(TextStyle.FULL, Locale.US)
        return "$month ${date.dayOfMonth}, ${date.year}"
    }
}
