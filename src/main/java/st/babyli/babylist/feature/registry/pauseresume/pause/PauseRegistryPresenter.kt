/*
 * Builds the pause/resume screen state from the active registry and turns UI events into
 * navigation, a pause call or a resume callback. Each composition reads the repository's current
 * state. It picks the Resume label when the registry is paused and a Pause label otherwise, and
 * attaches an event sink that closes over the same coroutine scope and callback. The loading flag
 * lives in the presenter instance, not in composition, so onEvent can change it from a coroutine
 * and present recomposes with the new value.
 */
package st.babyli.babylist.feature.registry.pauseresume.pause

import unnamed.AnalyticsEvents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.model.PrivacySettingType
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorReporter
import unnamed.LaunchCallback
import com.slack.circuitx.effects.ImpressionEffect
import com.slack.circuit.runtime.Navigator
import unnamed.PauseRegistryUseCase
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.ResumeOnboardingLauncher
import unnamed.SimpleState
import unnamed.StringResolver
import unnamed.orFalse

class PauseRegistryPresenter(
    private val navigator: Navigator,
    private val registryRepository: ActiveRegistryRepository,
    private val registryUseCase: ErrorReporter,
    private val pauseRegistryUseCase: PauseRegistryUseCase,
    private val privacySettingsManager: ResumeOnboardingLauncher,
    private val eventSinkHandler: SimpleState,
    private val navigatorFactory: StringResolver,
    private val resources: EventTracker,
) : Presenter<PauseRegistryScreen.State> {

    /**
     * Compose state, so writes made in onEvent, including the one after pause() returns, trigger a
     * new present() pass.
     */
    private val isLoading = mutableStateOf(false)

    @Composable
    override fun present(): PauseRegistryScreen.State {
        val registryResult =
            registryRepository.state.collectAsState().value
        // A null registry falls through to the Pause branch with the public label, because
        // registry?.isPaused.orFalse() gives false and a null privacy does not equal PRIVATE.
        val registry = registryResult.getValueOrNull()

        val settingsScope = rememberCoroutineScope()
        // The returned object is what ResumeRegistryClicked reports to; it is created with the
        // composition-scoped settingsScope.
        val privacySettings = privacySettingsManager.launch(
            settingsScope,
            AnalyticsEvents.EventLocation.SETTINGS
        )

        // Runs tracking once per impression; the tracker reads the registry's properties itself.
        ImpressionEffect {
            resources.trackScreenView(AnalyticsEvents.EventLocation.SETTINGS)
        }

        val isLoadingPause = isLoading.value

        val isRegistryPaused = registry?.isPaused.orFalse()

        return if (isRegistryPaused) {
            PauseRegistryScreen.State(
                isLoading = isLoadingPause,
                pauseResumeState = PauseRegistryScreen.ButtonLabel.Resume,
                eventSink = { event -> onEvent(event, settingsScope, privacySettings) }
            )
        } else {
            PauseRegistryScreen.State(
                isLoading = isLoadingPause,
                pauseResumeState = PauseRegistryScreen.ButtonLabel.Pause(
                    if (registry?.privacy == PrivacySettingType.PRIVATE) R.string.start_resume_button_private_registry_label else R.string.start_resume_button_public_registry_label
                ),
                eventSink = { event -> onEvent(event, settingsScope, privacySettings) }
            )
        }
    }

    fun interface Factory {
        fun create(navigator: Navigator): PauseRegistryPresenter
    }

    private fun onEvent(
        event: PauseRegistryScreen.PauseRegistryEvent,
        scope: CoroutineScope,
        callback: LaunchCallback<Unit>,
    ) {
        when (event) {
            PauseRegistryScreen.PauseRegistryEvent.GoBack -> navigator.pop(null)
            PauseRegistryScreen.PauseRegistryEvent.PauseRegistryClicked -> {
                // Set before launching so the loading dialog shows at once; it is cleared only
                // after pause() returns.
                isLoading.value = true
                scope.launch {
                    pauseRegistryUseCase.pause()
                    isLoading.value = false
                }
            }

            PauseRegistryScreen.PauseRegistryEvent.ResumeRegistryClicked -> {
                // This presenter does not resume the registry itself; it only reports Unit to the
                // callback obtained from privacySettingsManager.launch.
                callback.onResult(Unit)
            }
        }

    }
}
