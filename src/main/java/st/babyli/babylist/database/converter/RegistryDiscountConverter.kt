/*
 * Stores RegistryDiscount as JSON text, with null written as null and blank text read back as
 * null.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import kotlin.jvm.JvmStatic
import st.babyli.babylist.model.registry.RegistryDiscount

object RegistryDiscountConverter {
  @TypeConverter
  @JvmStatic
  fun fromRegistryDiscount(settings: RegistryDiscount?): String? {
    return settings?.let {
      val gson = Gson()
      gson.toJson(settings, RegistryDiscount::class.java)
    }
  }

  @TypeConverter
  @JvmStatic
  fun toRegistryDiscount(data: String?): RegistryDiscount? {
    // Blank text gives null before parsing.
    if (data.isNullOrBlank()) return null

    val gson = Gson()
    // Parse errors are not caught here and reach Room's caller.
    return gson.fromJson(data, RegistryDiscount::class.java)
  }
}
