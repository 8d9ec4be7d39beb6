/*
 * Converts SimpleDate to and from its epoch day, stored as decimal text, so 1970-01-02 is stored
 * as "1" and read back unchanged.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import java.time.LocalDate
import kotlin.jvm.JvmStatic
import unnamed.SimpleDate
import unnamed.toIntClamped

object LocalDateConverter {
  @TypeConverter
  @JvmStatic
  fun fromDate(localDate: SimpleDate?): String? {
    // The epoch day passes through toIntClamped before being written.
    return localDate?.date?.toEpochDay()?.toIntClamped()?.toString()
  }

  @TypeConverter
  @JvmStatic
  fun toLocalDate(localDate: String?): SimpleDate? {
    // Only text that parses as an Int is read; anything else yields null.
    return localDate?.toIntOrNull()?.let { epochDay ->
      SimpleDate(LocalDate.ofEpochDay(epochDay.toLong()))
    }
  }
}
