/*
 * Stores RegistryAttributeData as JSON text, turning any Gson failure into a logged error and a
 * null column value or null object.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import kotlin.jvm.JvmStatic
import st.babyli.babylist.model.registry.RegistryAttributeData
import timber.log.Timber
object RegistryAttributeDataConverter {
  @TypeConverter
  @JvmStatic
  fun fromAttributeData(attributeData: RegistryAttributeData?): String? {
    // Null is returned before Gson runs, so it is never logged.
    if (attributeData == null) return null

    return runCatching {
      val gson = Gson()
      gson.toJson(attributeData)
    }
      .onFailure {
        // The tag set here applies to the Timber.e call on the next line.
        Timber.tag("RegistryAttributeDataConverter")
        Timber.e(it)
      }
      .getOrNull()
  }

  @TypeConverter
  @JvmStatic
  fun toAttributeData(attributeData: String?): RegistryAttributeData? {
    return runCatching {
      val gson = Gson()
      // A null string goes straight to Gson, which returns null for it, so no error is logged.
      gson.fromJson(attributeData, RegistryAttributeData::class.java)
    }
      .onFailure {
        Timber.tag("RegistryAttributeDataConverter")
        Timber.e(it)
      }
      .getOrNull()
  }
}
