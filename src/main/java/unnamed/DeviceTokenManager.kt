package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * Holds this device's push token (stored under "firebase_token" by the messaging service when a
 * new one arrives) and sends it to the API for the signed-in user.
 */
class DeviceTokenManager(
    val context: Context,
    val api: DeviceTokenApi,
    val sharedPreferences: SharedPreferences,
    val scope: CoroutineScope,
) {
    /** Null until the messaging service has stored a token. */
    fun currentToken(): String? = sharedPreferences.getString("firebase_token", null)
}
