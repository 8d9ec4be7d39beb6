/*
 * Logs settings DataStore corruption together with the current app instance source and returns
 * fresh preferences, so reading can continue.
 */
package unnamed

import android.util.Log

/**
 * Handles corruption of the settings DataStore.
 */
object SettingsCorruptionHandler : (WrappedIoException) -> MutablePreferences {
    override fun invoke(ex: WrappedIoException): MutablePreferences {
        Log.w("FirebaseSessions", "CorruptionException in settings DataStore in ${AppInstanceIdSource.current()}.", ex)
        return MutablePreferences(true, 1)
    }

}
