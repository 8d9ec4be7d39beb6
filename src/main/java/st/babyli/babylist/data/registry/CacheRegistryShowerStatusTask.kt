/*
 * Saves whether the registry is having a shower as a boolean in the app's private registry
 * preferences, under a key read from a string resource.
 */
package st.babyli.babylist.data.registry

import android.content.Context
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R

internal class CacheRegistryShowerStatusTask(private val havingShower: Boolean) {

    fun run() {
        val context = BabyListApplication.getInstance()
        val editor = context.getSharedPreferences("st.babyli.babylist.REGISTRY_PREFERENCES", Context.MODE_PRIVATE).edit()
        editor.putBoolean(context.getString(R.string.registry_pref_having_showers), havingShower)
        // apply() updates memory at once and writes to disk in the background.
        editor.apply()
    }
}
