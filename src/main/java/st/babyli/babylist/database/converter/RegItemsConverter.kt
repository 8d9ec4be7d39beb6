/*
 * Stores RegItem lists as JSON text with a new Gson on each call, passing null through unchanged
 * in both directions.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import kotlin.jvm.JvmStatic
import st.babyli.babylist.model.registry.RegItem
import com.google.gson.reflect.TypeToken

object RegItemsConverter {
  @TypeConverter
  @JvmStatic
  fun fromItems(items: List<RegItem>?): String? {
    val gson = Gson()
    // The TypeToken keeps the RegItem element type so Gson builds RegItem objects instead of
    // generic maps.
    val type = object : TypeToken<List<RegItem>>() {}.type
    return items?.let { gson.toJson(items, type) }
  }

  @TypeConverter
  @JvmStatic
  fun toItems(itemsString: String?): List<RegItem>? {
    val gson = Gson()
    val type = object : TypeToken<List<RegItem>>() {}.type
    // Parse errors are not caught here and reach Room's caller.
    return itemsString?.let { gson.fromJson<List<RegItem>?>(itemsString, type) }
  }
}
