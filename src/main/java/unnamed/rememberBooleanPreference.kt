/*
 * Exposes one boolean SharedPreferences entry as Compose state that follows later writes to that
 * key.
 */
package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** The value stored under [key] in [preferences], kept current while the caller is composed. */
@Composable
fun rememberBooleanPreference(preferences: SharedPreferences, key: String, defaultValue: Boolean = false): State<Boolean> {
    // Keyed on preferences and key, so a change to either rereads the stored value instead of
    // keeping the old one.
    val state = remember(preferences, key) { mutableStateOf(preferences.getBoolean(key, defaultValue)) }
    DisposableEffect(preferences, key) {
        // Changes to other keys are ignored.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
            if (changed == key) state.value = prefs.getBoolean(key, defaultValue)
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Unregistering on dispose or on a key change stops an old listener from writing into this
        // state.
        onDispose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    return state
}
