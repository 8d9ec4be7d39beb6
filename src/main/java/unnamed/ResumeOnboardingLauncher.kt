/*
 * Composable helper that registers a launcher for the resume-onboarding contract with the given
 * event location and returns a remembered callback that starts it. Results go to a
 * ResumeResultHandler remembered per scope and owner.
 */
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
    fun launch(screenId: kotlinx.coroutines.CoroutineScope, location: AnalyticsEvents.EventLocation): LaunchCallback<Unit> {
        val resultContract = ResumeOnboardingContract(location)
        // This local launcher shadows the launcher property.
        val launcher = LauncherFactory.rememberLauncher(resultContract, remember(screenId, this) { ResumeResultHandler(screenId, this) })
        // The callback ignores its input and is recreated only when the registered launcher
        // changes.
        return remember(launcher) { object : LaunchCallback<Unit>() { override fun onResult(input: Any?) = launcher.launch(Unit) } }
    }
}
