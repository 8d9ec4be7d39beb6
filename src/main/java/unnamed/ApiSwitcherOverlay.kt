/*
 * A Circuit overlay: it builds a presenter from the injected factory, bound to this overlay's
 * navigator, and renders ApiSwitcherContent from the presenter's state. It finishes with a
 * SwitcherEvent, which reports a dismissal, a kept API or a newly chosen URL.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.slack.circuit.overlay.OverlayNavigator
import com.slack.circuit.overlay.Overlay

data class ApiSwitcherOverlay(
    val presenterFactory: ApiSwitcherOverlayPresenter.ApiSwitcherPresenterFactory,
) : Overlay<ApiSwitcherOverlay.SwitcherEvent> {

    @Composable
    override fun Content(
        navigator: OverlayNavigator<SwitcherEvent>
    ) {
        // remember creates the presenter once per composition, so recomposition keeps it and its
        // first navigator.
        val presenter = remember {
            presenterFactory.create(navigator)
        }

        ApiSwitcherContent(presenter.present(), navigator)
    }

    sealed interface SwitcherEvent {
        data object Dismiss : SwitcherEvent

        data object ApiUnchanged : SwitcherEvent

        /**
         * Carries the URL that was chosen.
         */
        data class ApiChanged(val url: String) : SwitcherEvent
    }

    fun interface Factory {
        fun create(): ApiSwitcherOverlay
    }

}
