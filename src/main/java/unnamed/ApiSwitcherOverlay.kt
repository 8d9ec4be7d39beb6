package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

data class ApiSwitcherOverlay(
    val presenterFactory: ApiSwitcherPresenterFactory,
) : ResultOverlay<ApiSwitcherOverlay.SwitcherEvent> {

    @Composable
    override fun onResult(
        eventSink: ConsumerAdapter
    ) {
        // remember creates the presenter once per composition, so recomposition keeps it and its
        // first eventSink.
        val presenter = remember {
            presenterFactory.create(eventSink)
        }

        ApiSwitcherOverlay(presenter.present(6))
    }

    /**
     * Only ApiChanged carries data, the newly selected URL. The other events carry none.
     */
    sealed interface SwitcherEvent {
        data object Dismiss : SwitcherEvent

        data object ApiUnchanged : SwitcherEvent

        data class ApiChanged(val url: String) : SwitcherEvent
    }

    fun interface Factory {
        fun create(): ApiSwitcherOverlay
    }

}
