/*
 * Stores RegistryDetails as JSON text; null passes through in both directions, and Gson failures
 * are logged and yield null.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import kotlin.jvm.JvmStatic
import st.babyli.babylist.model.registry.RegistryDetails
import timber.log.Timber
object RegistryDetailsTypeConverter {
  @TypeConverter
  @JvmStatic
  fun fromDetails(stubs: RegistryDetails?): String? {
    // The let skips Gson for null input, so no error is logged for it.
    return stubs?.let {
      runCatching {
        Gson().toJson(stubs, RegistryDetails::class.java)
      }
        .onFailure { Timber.e(it) }
        .getOrNull()
    }
  }

  @TypeConverter
  @JvmStatic
  fun toDetails(data: String?): RegistryDetails? {
    return data?.let {
      runCatching {
        val gson = Gson()
        // Empty text parses to null in Gson, so it also gives null.
        gson.fromJson(it, RegistryDetails::class.java)
      }
        .onFailure { Timber.e(it) }
        .getOrNull()
    }
  }
}
