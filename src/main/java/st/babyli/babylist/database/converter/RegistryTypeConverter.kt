/*
 * Stores RegistryType as its enum constant name and reads it back by that name.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import kotlin.jvm.JvmStatic
import st.babyli.babylist.model.registry.RegistryType

object RegistryTypeConverter {
  @TypeConverter
  @JvmStatic
  fun fromRegistryType(registryType: RegistryType): String {
    return registryType.name
  }

  @TypeConverter
  @JvmStatic
  fun toRegistryType(registryTypeName: String): RegistryType {
    // valueOf is case-sensitive and throws IllegalArgumentException for any text that does not
    // match a constant name.
    return RegistryType.valueOf(registryTypeName)
  }
}
