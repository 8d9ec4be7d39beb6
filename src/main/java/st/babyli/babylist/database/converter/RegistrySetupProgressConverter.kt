/*
 * Stores only the setUpGoals list of a RegistrySetupProgress as JSON text and rebuilds a
 * RegistrySetupProgress around the parsed list when reading.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import kotlin.jvm.JvmStatic
import st.babyli.babylist.model.registry.RegistrySetupProgress
import st.babyli.babylist.model.registry.SetupGoal
import com.google.gson.reflect.TypeToken

object RegistrySetupProgressConverter {
  @TypeConverter
  @JvmStatic
  fun fromSetupProgress(stubs: RegistrySetupProgress?): String? {
    // A null progress or a null goal list is stored as null.
    return stubs?.setUpGoals?.let {
      val type = object : TypeToken<List<SetupGoal>>() {}.type
      val gson = Gson()
      gson.toJson(it, type)
    }
  }

  @TypeConverter
  @JvmStatic
  fun toSetupProgress(data: String?): RegistrySetupProgress? {
    // Null or blank text gives null; any other text is parsed, and parse errors are not caught.
    if (data.isNullOrBlank()) return null
    val type = object : TypeToken<List<SetupGoal>>() {}.type
    val gson = Gson()
    // The TypeToken lets Gson build a List of SetupGoal.
    return RegistrySetupProgress(gson.fromJson(data, type))
  }
}
