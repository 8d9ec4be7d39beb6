package st.babyli.babylist.feature.pushnotifications

import android.Manifest
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.pushnotifications.PushPromptScreen.PushPromptEvent
import st.babyli.babylist.feature.pushnotifications.PushPromptScreen.PushPromptState
import st.babyli.babylist.utility.EventTracker
import unnamed.Navigator
import unnamed.PermissionLauncher
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RequestPermissionContract

internal class PushPromptPresenter(
    private val navigator: Navigator,
    permissionLauncher: PermissionLauncher,
    private val appUtility: EventTracker,
    private val preferences: SharedPreferences
) : Presenter<PushPromptState> {
    interface PresenterFactory {
        fun create(navigator: Navigator): PushPromptPresenter
    }

    @Composable
    override fun present(): PushPromptState {

        // The result callback tracks an allow click and registers for push; it does not read the
        // permission result.
        val permissionHandler = PermissionLauncher.rememberLauncher(
            RequestPermissionContract()
        ) {
            appUtility.getMixpanel().push.trackAllowClicked()
            PushTrackingUtility.registerForPushAndLog(
                appUtility,
                preferences,
                navigator
            )
        }

        return PushPromptState { event ->
            when (event) {
                PushPromptEvent.ShowSystemPushRequestDialog -> {
                    // POST_NOTIFICATIONS is a runtime permission only from Android 13 onward.
                    permissionHandler.launchPermissionRequest(Manifest.permission.POST_NOTIFICATIONS)
                }

                PushPromptEvent.PushDeclined -> {
                    appUtility.getMixpanel().push.trackSkipClicked()
                }
            }
            // This runs after both branches, so the prompt closes whether the user declined or
            // asked for the system dialog.
            navigator.pop()
        }
    }
}
