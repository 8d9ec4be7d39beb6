package unnamed

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import util.AppUpdateChecker

/**
 * Listens to an accepted update's download while the app is in the background (AppActivity adds
 * it on pause and removes it on resume): once the download ends the update is installed at once.
 */
class UpdateListener : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            AppUpdateChecker.appUpdateManager?.completeUpdate()
        }
    }
}
