/*
 * Maps a ShowerInfo to and from Gson JSON text, with null kept as null.
 */
package st.babyli.babylist.database.converter

import com.google.gson.Gson

import st.babyli.babylist.model.registry.ShowerInfo

object ShowerInfoConverter {
    @JvmStatic
    fun fromShowerInfo(stubs: ShowerInfo?): String? {
        return stubs?.run {
            Gson().toJson(stubs, ShowerInfo::class.java)
        }
    }

    @JvmStatic
    fun toShowerInfo(data: String?): ShowerInfo? {
        // Blank text is treated as absent rather than parsed.
        return data?.ifBlank { null }?.run {
            Gson().fromJson(data, ShowerInfo::class.java)
        }
    }
}
