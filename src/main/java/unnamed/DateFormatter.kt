package unnamed

import java.time.LocalDate as JavaLocalDate
import java.time.temporal.ChronoUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import st.babyli.babylist.R

/**
 * Words a wishlist birthday as the age the recipient turns on their next birthday (today counts
 * as the next one).
 */
class DateFormatter(private val strings: StringResolver) {
    /**
     * Null for a birthday that has not happened yet, as there is no age to turn.
     */
    fun format(birthdate: LocalDate): String? = turningAge(birthdate.toJavaLocalDate(), JavaLocalDate.now())?.let { age ->
        strings.getQuantityString(arrayOf(age), R.plurals.wishlist_turning_age, age)
    }

    fun format(birthdate: SimpleDate): String = turningAge(birthdate.date, JavaLocalDate.now())?.let { age ->
        strings.getQuantityString(arrayOf(age), R.plurals.wishlist_turning_age, age)
    }.orEmpty()

    companion object {
        /**
         * A server date-time ("2024-03-05T10:00:00Z", or a plain "2024-03-05") as
         * DateUtils.formatDateTime words it with [flags]; text that does not parse is returned as
         * it is.
         */
        fun format(flags: Int, isoDate: String): String {
            val millis = runCatching { java.time.OffsetDateTime.parse(isoDate).toInstant().toEpochMilli() }
                .recoverCatching { JavaLocalDate.parse(isoDate.take(10)).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() }
                .getOrNull() ?: return isoDate
            return android.text.format.DateUtils.formatDateTime(st.babyli.babylist.App.appContext(), millis, flags)
        }
    }

    private fun turningAge(birthdate: JavaLocalDate, today: JavaLocalDate): Int? {
        if (birthdate.isAfter(today)) return null
        val ageToday = ChronoUnit.YEARS.between(birthdate, today).toInt()
        // On the birthday itself the age just turned is shown; on any other day, the next one.
        return if (birthdate.plusYears(ageToday.toLong()) == today) ageToday else ageToday + 1
    }
}
