package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/** Returns a State whose value is read from [SharedPreferences] and follows changes of [key]. */
@Composable
fun SharedPreferences.getBooleanAsState(key: String): State<Boolean> {
    // The stored value is read once as the state's starting value; a missing key reads as false.
    val initialValue = getBoolean(key, false)
    return callbackFlow {
                val listener =
                        SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
                            if (key == changedKey) {
                                // The listener fires for every key, so only changes to key are
                                // forwarded.
                                trySend(prefs.getBoolean(key, false))
                            }
                        }
                registerOnSharedPreferenceChangeListener(listener)
                // The listener stays registered only while the flow is collected.
                awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
            }
            .collectAsState(initialValue)
}

/** Returns a State whose value is the String stored under [key] (null when unset), following its changes. */
@Composable
fun SharedPreferences.getStringAsState(key: String): State<String?> =
    callbackFlow {
                val listener =
                        SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
                            if (key == changedKey) trySend(prefs.getString(key, null))
                        }
                registerOnSharedPreferenceChangeListener(listener)
                awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
            }
            .collectAsState(getString(key, null))
