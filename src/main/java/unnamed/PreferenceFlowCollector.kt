/*
 * Feeds a boolean preference into a producer. It sends the current value, defaulting to false,
 * registers a change listener, and suspends until the channel closes, then unregisters the
 * listener.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class PreferenceFlowCollector(
    private val preferences: SharedPreferences,
    private val key: String,
) {
    suspend fun collectInto(producer: ProducerScope<Boolean>) {
        val listener = PreferenceBooleanListener(key, producer, preferences)
        producer.trySend(preferences.getBoolean(key, false)) // Emit initial value
        preferences.registerOnSharedPreferenceChangeListener(listener)
        producer.awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
