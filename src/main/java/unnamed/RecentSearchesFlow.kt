/*
 * Streams the recent_searches preference as a string list decoded from JSON with Gson, sending the
 * value when collection starts and on each change to that key, and dropping the listener when the
 * flow closes.
 */
package unnamed

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

/** Returns a [Flow] of the recent searches stored as JSON in these preferences. */
public fun SharedPreferences.recentSearchesFlow(): Flow<List<String>?> {
    return callbackFlow {

        fun emitSearches() {
            val json = getString("recent_searches", null)
            // A missing key gives null, and malformed JSON is logged and also gives null, so
            // collectors see the same value for both and the flow keeps running.
            val searches = runCatching {
                if (json != null) {
                    // The anonymous TypeToken subclass keeps the List<String> element type, which
                    // a plain class literal would lose to erasure.
                    Gson().fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
                } else {
                    null
                }
            }.onFailure {
                Timber.e(it, "Failed to deserialize JSON for key: recent_searches")
            }.getOrNull()
            trySend(searches)
        }

        val listener = OnSharedPreferenceChangeListener { _, changedKey ->
            if ("recent_searches" == changedKey) {
                emitSearches()
            }
        }

        emitSearches()

        registerOnSharedPreferenceChangeListener(listener)

        awaitClose {
            unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

}
