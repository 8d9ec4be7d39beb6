/*
 * Stores lists of RegistryChecklistCelebrations as JSON text, with any Gson failure logged through
 * Timber and turned into null.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import kotlin.jvm.JvmStatic
import st.babyli.babylist.model.registry.RegistryChecklistCelebrations
import timber.log.Timber
import com.google.gson.reflect.TypeToken

/**
 * Deprecated with an empty message, so callers get no replacement hint.
 */
@Deprecated("")
object RegistryChecklistCelebrationsTypeConverter {
  @TypeConverter
  @JvmStatic
  fun fromJsonToRegistryChecklistCelebrationsList(data: String?): List<RegistryChecklistCelebrations>? {
    return runCatching {
      val gson = Gson()
      val type = object : TypeToken<List<RegistryChecklistCelebrations>>() {}.type
      // Null, empty or whitespace-only text gives null without calling Gson.
      return@runCatching if (data.isNullOrBlank()) {
        null
      } else {
        // Gson's result is cast with as?, so a null result or any value that is not a List gives
        // null instead of throwing.
        gson.fromJson<Any?>(data, type) as? List<RegistryChecklistCelebrations>
      }
    }
      .onFailure { Timber.e(it) }
      .getOrNull()
  }

  @TypeConverter
  @JvmStatic
  fun fromRegistryChecklistCelebrationsListToJson(stubs: List<RegistryChecklistCelebrations>?): String? {
    return runCatching {
      // A null list is stored as null rather than as the JSON literal null.
      if (stubs == null) return@runCatching null

      val type = object : TypeToken<List<RegistryChecklistCelebrations>>() {}.type
      val gson = Gson()
      gson.toJson(stubs, type)
    }
      .onFailure { Timber.e(it) }
      .getOrNull()
  }
}
