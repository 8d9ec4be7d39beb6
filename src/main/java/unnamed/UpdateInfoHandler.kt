package unnamed

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import st.babyli.babylist.App
import util.AppUpdateChecker

/**
 * Reads the store's update state when an activity comes back after the user accepted an update.
 * A finished download is installed (the activity tells the user it is updating); an immediate
 * update still in progress is resumed, under the immediate flow's request code.
 */
class UpdateInfoHandler(private val activity: AppActivity) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        val manager = AppUpdateChecker.appUpdateManager ?: return
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar()
            manager.completeUpdate()
        } else if (App.isImmediateUpdate &&
            info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        ) {
            manager.startUpdateFlowForResult(
                info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 9222,
            )
        }
    }
}
