/*
 * Converts between nullable Calendar values and epoch-millisecond Longs for Room columns; null
 * maps to null both ways, and restored calendars use the device's default time zone.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import java.util.Calendar

import timber.log.Timber

object CalendarTypeConverter {
    @TypeConverter
    @JvmStatic
    fun fromCalendar(calendar: Calendar?): Long? {
        return calendar?.timeInMillis
    }

    @TypeConverter
    @JvmStatic
    fun toCalendar(millis: Long?): Calendar? {
        if (millis == null) return null
        val calendar = Calendar.getInstance()
        Timber.i("Restoring calendar with millis: $millis")
        calendar.timeInMillis = millis
        return calendar
    }
}
