/*
 * Turns a SharedPreferences instance into a stream of full preference maps sent to a producer
 * channel.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SharedPreferencesProducer(
    private val sharedPreferences: SharedPreferences,
) {
    /**
     * Sends the current preferences to [producer], then again on every change until the channel closes.
     */
    suspend fun collect(producer: ProducerScope<Map<String, *>>) {
        // On each change the listener sends the whole map, not just the changed key.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, _ ->
            producer.trySend(preferences.all)
        }
        val initialValue = sharedPreferences.all
        producer.trySend(initialValue)

        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)

        // Suspends until the channel closes, then unregisters the listener so it stops sending to
        // the closed producer.
        producer.awaitClose {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
