package st.babyli.babylist.feature.hbb

import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
class ClaimHbbScreen :
    Screen {
        /**
         * Immutable UI state for the claim HBB screen.
         *
         * @property title Headline text for the current screen state.
         * @property subtitle Supporting body copy for the current screen state.
         * @property showPriceSection Whether pricing content should be visible.
         * @property hbbPrice Formatted HBB price line.
         * @property shippingPrice Formatted shipping price line.
         * @property totalPrice Formatted total price line.
         * @property ctaText Label for the primary call to action.
         * @property isLoading Whether the screen is loading.
         * @property onEvent Callback for UI events.
         */
        @Immutable
        data class PurchaseHbbState(
            val title: String,
            val subtitle: String,
            val showPriceSection: Boolean,
            val hbbPrice: String,
            val shippingPrice: String,
            val totalPrice: String,
            val ctaText: String,
            val isLoading: Boolean,
            val onEvent: (Event) -> Unit
        ) : CircuitUiState

        /**
         * Events emitted by Claim HBB UI.
         */
        sealed interface Event : CircuitUiEvent {
            /** User requested navigation back. */
            data object BackClicked : Event
            /** User requested checkout. */
            data object Checkout : Event
            /** User clicked the FAQ. */
            data object FaqClicked : Event
        }
    }
