/*
 * Lets Room keep an ApiFeedItem in one text column as Gson JSON. Writing returns null for a null
 * item; reading returns null for null, empty or whitespace-only text, so Gson never parses blank
 * input.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import st.babyli.babylist.api.model.ApiFeedItem

object ApiFeedItemConverter {
    @TypeConverter
    @JvmStatic
    fun fromFeedItemResponse(apiFeedItem: ApiFeedItem?): String? {
        if (apiFeedItem == null) return null
        val type = object : TypeToken<ApiFeedItem?>() {}.type
        return Gson().toJson(apiFeedItem, type)
    }

    @TypeConverter
    @JvmStatic
    fun toFeedItemResponse(responseString: String?): ApiFeedItem? {
        if (responseString.isNullOrBlank()) return null
        val type = object : TypeToken<ApiFeedItem?>() {}.type
        return Gson().fromJson(responseString, type)
    }
}
