/*
 * Derives two key strings once, when the object is first accessed, by Base64-encoding the UTF-8
 * bytes of the app instance id; both keys share that encoded middle part.
 */
package unnamed

import android.util.Base64
import kotlin.text.Charsets

object SessionFileKeys {
    val sessionDataKey: String
    val sessionSettingsKey: String

    init {
        val instanceId: String = AppInstanceIdSource.id()
        val charset = Charsets.UTF_8
        val byteArray = instanceId.toByteArray(charset)
        val encode = Base64.encodeToString(byteArray, 10)
        sessionDataKey = "firebase_session_$encode" + "_data"
        sessionSettingsKey = "firebase_session_$encode" + "_settings"
    }
}
