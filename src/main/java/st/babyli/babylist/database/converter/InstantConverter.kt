/*
 * Converts SerializableInstant to and from its whole epoch seconds, stored as decimal text, so any
 * fraction of a second is dropped.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import kotlin.jvm.JvmStatic
import unnamed.SerializableInstant

object InstantConverter {
  @TypeConverter
  @JvmStatic
  fun fromDate(instant: SerializableInstant?): String? {
    // A null instant, or a null inner instant, is stored as null.
    return instant?.instant?.epochSecond?.toString()
  }

  @TypeConverter
  @JvmStatic
  fun toDate(instant: String?): SerializableInstant? {
    // Text that is not a valid Long reads back as null rather than failing.
    return instant?.toLongOrNull()?.let { SerializableInstant.fromEpochSeconds(it) }
  }
}
