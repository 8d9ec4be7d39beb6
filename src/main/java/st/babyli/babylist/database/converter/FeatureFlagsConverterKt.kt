@file:JvmName("FeatureFlagsConverterKt")

package st.babyli.babylist.database.converter

import com.google.gson.stream.JsonReader

// Reads the "key" property of a JSON object, skipping every other property.
fun JsonReader.getFeatureFlagKey(): String? {
  // Returns the last "key" value seen; null when none is present or reading throws.
  return try {
    beginObject()
    var key: String? = null
    while (hasNext()) {
      when (nextName()) {
        "key" -> key = nextString()
        else -> skipValue()
      }
    }
    endObject()
    key
  } catch (e: Exception) {
    runCatching { endObject() }
    null
  }
}
