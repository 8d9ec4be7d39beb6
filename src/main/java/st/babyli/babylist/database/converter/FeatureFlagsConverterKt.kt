@file:JvmName("FeatureFlagsConverterKt")

package st.babyli.babylist.database.converter

import unnamed.hm9

// Reads the "key" property of a JSON object, skipping every other property.
fun hm9.getFeatureFlagKey(): String? {
  // Returns the last "key" value seen; null when none is present or reading throws.
  return try {
    i()
    var key: String? = null
    while (N()) {
      when (W()) {
        "key" -> key = o0()
        else -> Z0()
      }
    }
    x()
    key
  } catch (e: Exception) {
    x()
    null
  }
}
