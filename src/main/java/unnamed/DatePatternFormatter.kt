/*
 * Turns nullable Long date values into localized strings through formatSkeletonDate, handing every
 * call the instance's one shared cache.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.Locale

class DatePatternFormatter : LocalizedLongFormatter {
    val cache = LinkedHashMap<String, Any>()

    /**
     * A null dateTime yields null without formatting.
     */
    override fun formatWithOption(dateTime: Long?, locale: Locale, includeWeekday: Boolean): String? {
        return dateTime?.formatSkeletonDate(
            pattern = if (includeWeekday) "yMMMMEEEEd" else "yMMMd",
            locale = locale,
            cache = cache
        )
    }

    override fun format(value: Long?, locale: Locale): String? {
        return value.formatSkeletonDate(
            pattern = "yMMMM",
            locale = locale,
            cache = cache
        )
    }

    /**
     * Every instance equals every other, whatever its cache holds, so the constant hash agrees.
     */
    override fun equals(other: Any?): Boolean {
        return other is DatePatternFormatter
    }

    override fun hashCode(): Int {
        return 436998964
    }
}
