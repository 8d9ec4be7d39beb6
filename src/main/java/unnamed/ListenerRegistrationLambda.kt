/*
 * A suspend edit block for a preferences store: it writes the value under the key, or removes the
 * key when the value is null, then notifies the owner.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences.Key

class ListenerRegistrationLambda(private val value: Any?, private val listener: Key<Any>, private val owner: ListenerScope) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(registry: MutablePreferences) {
        if (value != null) {
            registry[listener] = value
        } else {
            registry -= listener
        }
        // Runs after the write or removal, so the owner sees preferences that already include this
        // edit.
        owner.onPreferencesChanged(registry)
    }
}
