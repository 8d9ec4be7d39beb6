/*
 * Declares the parcelable Circuit screen for picking a registry cover image. It holds the two UI
 * events (go back, or select a theme option), the UI state the presenter emits, and the pop result
 * returned to the previous screen after a successful save.
 */
package st.babyli.babylist.feature.registry.details.coverimage

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.RegistryThemeOption
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
class RegistryCoverImageScreen : Screen {
    sealed interface RegistryCoverImageEvent : CircuitUiEvent {
        data object GoBack : RegistryCoverImageEvent

        data class OptionSelected(val option: RegistryThemeOption) : RegistryCoverImageEvent
    }

    /**
     * isLoading defaults to false. selectedHeaderUrl is the registry's current header URL and is
     * an empty string when none is set.
     */
    data class State(
        val isLoading: Boolean = false,
        val selectedHeaderUrl: String,
        val themeOptions: ImmutableList<RegistryThemeOption>,
        val eventSink: (RegistryCoverImageEvent) -> Unit,
    ) : CircuitUiState

    @Parcelize
    data object CoverImageSavedResult : PopResult
}
