package st.babyli.babylist.database.converter

import java.util.Calendar

import logging.Logger

/**
 * Calendar.getInstance() uses the default time zone and locale, so only the instant is kept across
 * a round trip.
 */
object CalendarTypeConverter {
    @JvmStatic
    fun fromCalendar(calendar: Calendar?): Long? {
        return calendar?.timeInMillis
    }

    @JvmStatic
    fun toCalendar(millis: Long?): Calendar? {
        if (millis == null) return null
        val calendar = Calendar.getInstance()
        Logger.i("Restoring calendar with millis: $millis")
        calendar.timeInMillis = millis
        return calendar
    }
}
