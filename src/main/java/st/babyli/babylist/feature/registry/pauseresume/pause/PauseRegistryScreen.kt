/*
 * Defines the parcelable screen key together with the state, title labels and events exchanged
 * between presenter and UI.
 */
package st.babyli.babylist.feature.registry.pauseresume.pause

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.R
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data object PauseRegistryScreen : Screen {
    data class State(
        val isLoading: Boolean,
        val pauseResumeState: ButtonLabel,
        val eventSink: (PauseRegistryEvent) -> Unit,
    ) : CircuitUiState

    /**
     * resId is the screen title shown by PauseRegistryUi; Pause also carries the first bullet's
     * text, chosen by registry privacy.
     */
    sealed interface ButtonLabel {
        val resId: Int

        data class Pause(val item1ResId: Int) : ButtonLabel {
            override val resId: Int
                get() = R.string.registry_info_label
        }

        data object Resume : ButtonLabel {
            override val resId: Int = R.string.resume_registry_button_label
        }
    }

    /**
     * GoBack pops the navigator, PauseRegistryClicked starts a pause, and ResumeRegistryClicked
     * invokes the resume callback.
     */
    sealed interface PauseRegistryEvent : CircuitUiEvent {
        data object GoBack : PauseRegistryEvent
        data object PauseRegistryClicked : PauseRegistryEvent
        data object ResumeRegistryClicked : PauseRegistryEvent
    }
}
