/*
 * Drives the push-notification opt-in prompt: present() registers a system permission launcher and
 * returns a state whose event sink handles the two user choices. Asking marks the prompt as seen
 * in shared preferences, logs a screen view and launches the POST_NOTIFICATIONS request; the
 * launcher's callback then logs the opt-in when granted and pops the screen. Declining sets the
 * same preference flag and pops straight away. The launcher has to be remembered during
 * composition, before any event can call launch on it.
 */
package st.babyli.babylist.feature.pushnotifications

import android.Manifest
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.pushnotifications.PushPromptScreen.PushPromptEvent
import st.babyli.babylist.feature.pushnotifications.PushPromptScreen.PushPromptState
import st.babyli.babylist.utility.EventTracker
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as RequestPermissionContract
import unnamed.AnalyticsEvents
import unnamed.LauncherRegistry as PermissionLauncher
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.putBoolean

internal class PushPromptPresenter(
    private val navigator: Navigator,
    private val permissionLauncher: PermissionLauncher,
    private val appUtility: EventTracker,
    private val preferences: SharedPreferences
) : Presenter<PushPromptState> {
    /**
     * Built by the presenter factory with the current screen's navigator; the implementation
     * supplies the other constructor dependencies.
     */
    interface PresenterFactory {
        fun create(navigator: Navigator): PushPromptPresenter
    }

    @Composable
    override fun present(): PushPromptState {

        // The result callback tracks the device opt-in only when it was granted; the prompt
        // closes either way.
        val permissionHandler = permissionLauncher.rememberLauncher(
            RequestPermissionContract()
        ) { granted ->
            if (granted) {
                appUtility.trackScreenView(AnalyticsEvents.EventLocation.DEVICE_MINUS_PUSH_NOTIFICATION_OPTMINUSIN_MODAL)
            }
            navigator.pop()
        }

        return PushPromptState { event ->
            when (event) {
                PushPromptEvent.ShowSystemPushRequestDialog -> {
                    // Either choice marks the prompt as seen on the feed.
                    preferences.putBoolean("has_seen_push_prompt_on_feed", true)
                    appUtility.trackScreenView(AnalyticsEvents.EventLocation.PUSH_NOTIFICATION_OPTMINUSIN_MODAL)
                    // POST_NOTIFICATIONS is a runtime permission only from Android 13 onward; the
                    // prompt closes once the system dialog answers.
                    permissionHandler.launch(Manifest.permission.POST_NOTIFICATIONS)
                }

                PushPromptEvent.PushDeclined -> {
                    // Written under the same key as the accept path, so both choices leave the
                    // same flag set.
                    preferences.putBoolean("has_seen_push_prompt_on_feed", true)
                    navigator.pop()
                }
            }
        }
    }
}
