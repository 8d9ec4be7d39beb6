/*
 * Turns a RegItem into a JSON string and back through one shared Gson instance. A null input in
 * either direction gives null.
 */
package st.babyli.babylist.data.models

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Convenience class for converting a RegItem into a JSON string and back.
 */
internal class RegItemTypeConverter {

    companion object {
        private val GSON: Gson = Gson()

        @JvmStatic
        fun fromEmbeddedRegItem(regItem: RegItem?): String? {
            return regItem?.let {
                val type: Type = object : TypeToken<RegItem>() {}.type
                return GSON.toJson(it, type)
            }
        }

        @JvmStatic
        fun toEmbeddedRegItem(data: String?): RegItem? {
            // A null string returns null without calling Gson. The return inside let exits the
            // whole function with the parsed RegItem.
            return data?.let {
                val type: Type = object : TypeToken<RegItem>() {}.type
                return GSON.fromJson(it, type)
            }
        }
    }
}
