package st.babyli.babylist.utility

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/*
 * This observes the value of a specific shared preferences key.
 * Internally it registers a shared preferences change listener.
 */

class SharedPreferencesValueObserver<T>(
    sharedPreferences: SharedPreferences,
    val key: String,
    val readValue: (sharedPreferences: SharedPreferences) -> T
) {
    /**
     * Seeded with the current value so collectors get a value before any change happens.
     */
    private val _flow = MutableStateFlow(readValue(sharedPreferences))
    val valueFlow = _flow.asStateFlow()

    /**
     * Held in a field because SharedPreferences keeps listeners only weakly; an inline lambda
     * could be collected and stop firing.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, thisKey ->
        if(thisKey == key) {
            _flow.value = readValue(prefs)
        }
    }

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }
}
