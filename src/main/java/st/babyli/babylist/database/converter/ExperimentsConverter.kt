/*
 * Turns a list of arbitrary values into a Gson JSON string and back, passing null through
 * unchanged.
 */
package st.babyli.babylist.database.converter

import com.google.gson.reflect.TypeToken

import com.google.gson.Gson

object ExperimentsConverter {
    @JvmStatic
    fun fromExperiments(experiments: List<Any>?): String? {
        return experiments?.let {
            val type = object : TypeToken<List<Any>>() {}.type
            Gson().toJson(it, type)
        }
    }

    @JvmStatic
    fun toExperiments(experimentsString: String?): List<Any>? {
        return experimentsString?.let {
            val type = object : TypeToken<List<Any>>() {}.type
            // Untyped elements come back as Gson's defaults, so numbers read as Double and objects
            // as maps.
            Gson().fromJson(it, type)
        }
    }
}
