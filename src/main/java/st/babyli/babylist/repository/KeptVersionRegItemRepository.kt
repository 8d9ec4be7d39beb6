package st.babyli.babylist.repository

import android.content.SharedPreferences

import com.google.gson.Gson

import st.babyli.babylist.utility.SharedPreferencesValueObserver

import kotlinx.coroutines.flow.StateFlow
import com.google.gson.reflect.TypeToken

class KeptVersionRegItemRepository(val prefs: SharedPreferences) {

    class IntegerSetTypeToken : TypeToken<Set<Int>>()

    /**
     * The stored JSON text is parsed as an array of integer ids.
     */
    private val keptItemsPrefObserver =
        SharedPreferencesValueObserver<Set<Int>>(prefs, "kept_item_versions") { preferences ->
            // Nothing stored yet (Gson reads null as null) is no kept versions.
            Gson().fromJson<Set<Int>?>(preferences.getString("kept_item_versions", null), IntegerSetTypeToken().type) ?: emptySet()
        }

    val keptItems: StateFlow<Set<Int>> = keptItemsPrefObserver.valueFlow
}
