/*
 * Holds a date picker's displayed month and selected date as Compose state, with the formatter
 * chosen once by API level. The initial selection and each selectMillis call convert milliseconds
 * through formatter.createFieldAt and accept the result only if its year lies in dateRange. A null
 * or out-of-range initial value falls back to today's month.
 */
package unnamed

import android.os.Build
import androidx.compose.runtime.mutableStateOf
import java.util.Locale

internal abstract class DateRangeState(
    initialSelectedDateMillis: Long?,
    val dateRange: IntRange,
    initialDisplayedMonthMillis: DisplayMonth,
    val locale: Locale
) {
    val formatter: LocalizedFormatter =
        if (Build.VERSION.SDK_INT >= 26) ModernLocalizedFormatter(locale) else LegacyLocalizedFormatter(locale)

    val displayMonth = mutableStateOf(initialDisplayedMonthMillis)
    val selectedDate = mutableStateOf(
        if (initialSelectedDateMillis != null) {
            // Ensure the initial year is within the supported range.
            val initialDate = formatter.createFieldAt(initialSelectedDateMillis)
            if (initialDate.year in dateRange) {
                initialDate
            } else {
                // The fallback's year is not checked against dateRange, so today's month is used
                // even if it lies outside the range.
                formatter.getMonth(formatter.today)
            }
        } else {
            formatter.getMonth(formatter.today)
        }
    )

    val selectedDateMillis: Long
        get() = selectedDate.value.startUtcTimeMillis

    fun selectMillis(utcTimeMillis: Long) {
        // Do not make any changes if utcTimeMillis is not within the allowed range.
        val date = formatter.createFieldAt(utcTimeMillis)
        // An out-of-range year leaves the current selection unchanged rather than clamping it.
        if (date.year in dateRange) {
            selectedDate.value = date
        }
    }
}
