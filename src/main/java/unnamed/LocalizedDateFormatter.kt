/*
 * Formats epoch milliseconds with an ICU skeleton pattern, reusing formatters from a
 * caller-supplied cache keyed by skeleton and locale tag.
 */
@file:JvmName("LocalizedDateFormatter")

package unnamed

import android.icu.text.DateFormat
import android.icu.text.DisplayContext
import android.icu.util.TimeZone
import java.util.Date
import java.util.Locale

fun formatSkeletonDate(timeMillis: Long, skeleton: String, locale: Locale, cache: LinkedHashMap<String, Any>): String {
    val key = "S:$skeleton${locale.toLanguageTag()}"
    val format = cache.getOrPut(key) {
        DateFormat.getInstanceForSkeleton(skeleton, locale).apply {
            setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE)
            // Fixed GMT zone, so output ignores the device time zone.
            timeZone = TimeZone.GMT_ZONE
        }
    } as DateFormat
    return format.format(Date(timeMillis))
}
