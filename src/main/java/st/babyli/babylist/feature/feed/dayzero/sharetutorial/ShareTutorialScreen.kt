package st.babyli.babylist.feature.feed.dayzero.sharetutorial

import kotlinx.coroutines.flow.Flow
import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

/**
 * The share tutorial: three pages on sharing the registry, paged through with Next and Previous;
 * the presenter answers with the page to show, or closes the tutorial past either end.
 */
@Parcelize
class ShareTutorialScreen : Screen {

    /** The tutorial's pages, in order; [page] is the pager index each is shown at. */
    enum class Tutorial(val page: Int) {
        ONE(0),
        TWO(1),
        THREE(2),
    }

    data class State(
        val effects: Flow<Effect>,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        /** Next from the page at [step]. */
        data class Next(val step: Int) : Event

        /** Back from the page at [step]. */
        data class Previous(val step: Int) : Event
    }

    sealed interface Effect {
        data class GoToPage(val page: Int) : Effect
    }
}
