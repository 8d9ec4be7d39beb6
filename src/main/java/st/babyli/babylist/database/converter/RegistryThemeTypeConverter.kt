/*
 * Stores RegistryTheme as JSON text, passing null through in both directions and logging any Gson
 * failure before returning null.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import kotlin.jvm.JvmStatic
import st.babyli.babylist.model.registry.RegistryTheme
import timber.log.Timber
object RegistryThemeTypeConverter {
  @TypeConverter
  @JvmStatic
  fun fromTheme(stubs: RegistryTheme?): String? {
    // Null skips Gson entirely, so nothing is logged for it.
    return stubs?.let {
      runCatching {
        Gson().toJson(stubs, RegistryTheme::class.java)
      }
        .onFailure {
          Timber.e(it)
        }
        .getOrNull()
    }
  }

  @TypeConverter
  @JvmStatic
  fun toTheme(data: String?): RegistryTheme? {
    return data?.let {
      runCatching {
        val gson = Gson()
        // Empty text makes Gson return null, so the result is null too, with nothing logged.
        gson.fromJson(it, RegistryTheme::class.java)
      }
        .onFailure {
          Timber.e(it)
        }
        .getOrNull()
    }
  }
}
