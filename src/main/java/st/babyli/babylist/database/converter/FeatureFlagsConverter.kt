/*
 * Room type converters that store two kinds of cached feature-flag lists as JSON text, using the
 * Gson instance passed to the constructor. Each method runs its work inside runCatching, so a null
 * input, a null Gson result or a Gson exception is logged through Timber and replaced by a
 * fallback instead of reaching Room. Writing falls back to an empty string and reading falls back
 * to an empty list, so a null list is written as "" and read back as an empty list, never as null.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import st.babyli.babylist.feature.featureflags.CachedFeatureFlagBoolean
import st.babyli.babylist.feature.featureflags.CachedFeatureFlagString
import timber.log.Timber
import com.google.gson.reflect.TypeToken

class FeatureFlagsConverter(private val gson: Gson) {
  @TypeConverter
  fun fromCachedFeatureFlagBooleans(flags: List<CachedFeatureFlagBoolean>?): String =
    runCatching {
      // Throwing here sends a null list down the same logged failure path as a Gson error, ending
      // in "".
      if (flags == null) {
        throw IllegalArgumentException("Error converting boolean flags to json - flags is null")
      }
      // The anonymous TypeToken subclass keeps the element type, which a plain List class token
      // would lose to erasure.
      val type = object : TypeToken<List<CachedFeatureFlagBoolean>>() {}.type
      gson.toJson(flags, type)
        ?: throw IllegalArgumentException("Error converting boolean flags to json - jsonString is null")
    }
      .onFailure(Timber::e)
      .getOrNull() ?: ""

  @TypeConverter
  fun fromCachedFeatureFlagStrings(flags: List<CachedFeatureFlagString>?): String =
    runCatching {
      if (flags == null) {
        throw IllegalArgumentException("Error converting string flags to json - flags is null")
      }
      val type = object : TypeToken<List<CachedFeatureFlagString>>() {}.type
      gson.toJson(flags, type)
        ?: throw IllegalArgumentException("Error converting string flags to json - jsonString is null")
    }
      .onFailure(Timber::e)
      .getOrNull() ?: ""

  @TypeConverter
  fun toCachedFeatureFlagBooleans(flagsJson: String?): List<CachedFeatureFlagBoolean> =
    runCatching {
      // An empty string also reaches the fallback, because Gson returns null for empty input and
      // the elvis below then throws.
      if (flagsJson == null) {
        throw IllegalArgumentException("Error converting flags json to boolean flags - flagsJson is null")
      }
      val type = object : TypeToken<List<CachedFeatureFlagBoolean>>() {}.type
      gson.fromJson<List<CachedFeatureFlagBoolean>>(flagsJson, type)
        ?: throw IllegalArgumentException("Error converting flags json to boolean flags - json is null")
    }
      .onFailure(Timber::e)
      .getOrNull() ?: listOf()

  @TypeConverter
  fun toCachedFeatureFlagStrings(flagsJson: String?): List<CachedFeatureFlagString> =
    runCatching {
      if (flagsJson == null) {
        throw IllegalArgumentException("Error converting flags json to string flags - flagsJson is null")
      }
      val type = object : TypeToken<List<CachedFeatureFlagString>>() {}.type
      gson.fromJson<List<CachedFeatureFlagString>>(flagsJson, type)
        ?: throw IllegalArgumentException("Error converting flags json to string flags - json is null")
    }
      .onFailure(Timber::e)
      .getOrNull() ?: listOf()
}
