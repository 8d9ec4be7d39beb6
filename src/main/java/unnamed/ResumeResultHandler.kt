package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.R

/** The resume journey's result: a resumed registry is announced in the activity's snackbar. */
class ResumeResultHandler(
    private val scope: CoroutineScope,
    private val launcher: ResumeOnboardingLauncher,
) : (RegistryResumedResult?) -> Unit {
    override fun invoke(result: RegistryResumedResult?) {
        if (result == null) return
        scope.launch {
            launcher.launcher.snackbarHostState.showSnackbar(launcher.resources.getString(R.string.registry_resumed))
        }
    }
}
