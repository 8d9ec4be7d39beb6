/*
 * Stores a HelloBabyBox as Gson JSON and restores it; null input yields null.
 */
package st.babyli.babylist.database.converter

import com.google.gson.Gson

import st.babyli.babylist.model.registry.HelloBabyBox

object HelloBabyBoxConverter {
    @JvmStatic
    fun fromHbb(stubs: HelloBabyBox?): String? {
        return stubs?.run {
            Gson().toJson(stubs, HelloBabyBox::class.java)
        }
    }

    @JvmStatic
    fun toHbb(data: String?): HelloBabyBox? {
        // ifBlank turns an empty or whitespace string into null, skipping parsing.
        return data?.ifBlank { null }?.run {
            Gson().fromJson(data, HelloBabyBox::class.java)
        }
    }
}
