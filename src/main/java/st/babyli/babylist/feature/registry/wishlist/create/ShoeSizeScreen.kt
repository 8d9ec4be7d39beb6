package st.babyli.babylist.feature.registry.wishlist.create

import kotlinx.parcelize.Parcelize
import unnamed.Argument.ShoeSize
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

/** The wishlist's shoe size step: a tab per size group, and the group's sizes to choose from. */
@Parcelize
data object ShoeSizeScreen : Screen {
    data class State(
        val selectedSize: ShoeSize,
        val sizeType: ShoeSize.ShoeSizeGroup,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Event {
        data class SizeSelected(val size: ShoeSize) : Event
        data class SizeTypeSelected(val type: ShoeSize.ShoeSizeGroup) : Event
        data object Back : Event
    }
}
