package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import st.babyli.babylist.feature.registry.pauseresume.resume.ResumeOnboardingActivity.ResumeOnboardingContract

class ResumeOnboardingLauncher(
    permissionLauncherHelper: LauncherFactory,
    val launcher: SimpleState,
    val resources: StringResolver,
) {

    @Composable
    fun launch(screenId: ContextProvider, location: AnalyticsEvents.EventLocation): PermissionCallbacks {
        val resultContract = ResumeOnboardingContract(location)
        // The handler is remembered per screenId and launcher, so recomposition reuses it. The
        // contract is rebuilt on every call.
        return LauncherFactory.rememberLauncher(resultContract, remember(screenId, this) { ResumeResultHandler(screenId, this) })
    }
}
