/*
 * Exposes the feed_session_id preference as a flow that sends its value when collection starts and
 * again each time that key changes, and removes its listener once the flow closes.
 */
package unnamed

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Returns a [Flow] of the feed session id stored in these preferences. */
public fun SharedPreferences.feedSessionIdFlow(): Flow<String?> = callbackFlow {
  fun emitSearches() {
    trySend(getString("feed_session_id", null))
  }

  val listener =
      OnSharedPreferenceChangeListener { _, changedKey ->
        if ("feed_session_id" == changedKey) {
          emitSearches()
        }
      }

  // Sending before registering gives collectors the current value at once, even if the key never
  // changes.
  emitSearches()

  registerOnSharedPreferenceChangeListener(listener)

  awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
}
