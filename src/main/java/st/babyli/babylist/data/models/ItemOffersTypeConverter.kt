/*
 * Lets Room keep a list of ItemOffer in one JSON column, through a shared Gson instance.
 */
package st.babyli.babylist.data.models

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import st.babyli.babylist.data.ItemOffer

class ItemOffersTypeConverter {
    companion object {
        private val GSON = Gson()

        @TypeConverter
        @JvmStatic
        fun fromOffersList(offers: List<ItemOffer>?): String? {
            // An empty list is stored as null rather than as a JSON array, so it reads back the
            // same as a null list.
            return offers?.takeIf { it.isNotEmpty() }?.let {
                val type = object : TypeToken<List<ItemOffer>>() {}.type
                GSON.toJson(it, type)
            }
        }

        @TypeConverter
        @JvmStatic
        fun toOffersList(data: String?): List<ItemOffer> {
            // A null column gives an empty list, never null.
            return data?.let {
                val type = object : TypeToken<List<ItemOffer>>() {}.type
                GSON.fromJson(it, type)
            } ?: emptyList()
        }
    }
}
