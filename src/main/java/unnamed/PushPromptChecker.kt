/*
 * Decides whether to request the notification permission: only on API 33 or newer, when it is not
 * granted and neither the local data store nor preferences record the prompt as seen.
 */
package unnamed

import android.Manifest
import android.content.SharedPreferences

class PushPromptChecker(

    private val deviceInfo: DeviceInfo,

    private val localDataStore: LocalDataStore,

    private val prefs: SharedPreferences,

    private val permissionChecker: PermissionChecker

) {
    suspend fun shouldRequestNotificationPermission(): Boolean {
        if (deviceInfo.sdkVersion < 33) {
            return false
        }

        val hasSeenFeedPrompt = localDataStore.getLocalData().hasSeenPushNotificationPromptOnFeed.orFalse()

        if (hasSeenFeedPrompt) {
            // Copies the seen flag into preferences so later calls also find it there.
            prefs.putBoolean("has_seen_push_prompt_on_feed", true)
            return false
        }

        val hasSeenPrompt = prefs.getBoolean("has_seen_push_prompt_on_feed", false)

        return !permissionChecker.isGranted(Manifest.permission.POST_NOTIFICATIONS) && !hasSeenPrompt
    }

}
