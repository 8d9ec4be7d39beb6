/*
 * Turns a list of RegistryCategory into Gson JSON for a Room text column and back, with null
 * passing through as null.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import st.babyli.babylist.model.registry.RegistryCategory

object CategoriesConverter {
    @TypeConverter
    @JvmStatic
    fun fromCategories(categories: List<RegistryCategory>?): String? {
        return if (categories != null) {
            // The TypeToken carries the element type past erasure, so Gson builds RegistryCategory
            // entries rather than untyped maps when reading.
            val type = object : TypeToken<List<RegistryCategory>>() {}.type
            Gson().toJson(categories, type)
        } else null
    }

    @TypeConverter
    @JvmStatic
    fun toCategories(categoriesString: String?): List<RegistryCategory>? {
        return if (categoriesString != null) {
            val type = object : TypeToken<List<RegistryCategory>>() {}.type
            Gson().fromJson(categoriesString, type)
        } else null
    }
}
