/*
 * Lets Room keep a CatalogItem in one text column by writing it as JSON and reading it back, both
 * through one shared Gson instance; a null item becomes a null column and a null column a null
 * item.
 */
package st.babyli.babylist.data.models

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import st.babyli.babylist.data.catalog.CatalogItem

class CatalogItemTypeConverter {
    companion object {
        private val GSON = Gson()

        @TypeConverter
        @JvmStatic
        fun fromCatalogItem(item: CatalogItem?): String? {
            return item?.let {
                val type = object : TypeToken<CatalogItem>() {}.type
                GSON.toJson(it, type)
            }
        }

        @TypeConverter
        @JvmStatic
        fun toCatalogItem(data: String?): CatalogItem? {
            return data?.let {
                val type = object : TypeToken<CatalogItem>() {}.type
                GSON.fromJson(it, type)
            }
        }
    }
}
