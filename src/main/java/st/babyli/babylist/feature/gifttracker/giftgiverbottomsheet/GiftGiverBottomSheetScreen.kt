/*
 * Declares the parcelable gift-giver sheet screen, keyed by giver id and whether gifts may be
 * opened, plus its three UI states and the events the sheet can emit.
 */
package st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data class GiftGiverBottomSheetScreen(
    val giftGiverId: String,
    val canNavigateFromGift: Boolean,
) : Screen {

    sealed interface State : CircuitUiState {
        data object Loading : State

        data object Error : State

        /**
         * Success carries everything the sheet draws; gifts maps each gift key to the image value
         * handed to GiftImage, and a null email or address hides that row.
         */
        data class Success(
            val giftGiverId: String,
            val canNavigateFromGift: Boolean,
            val giftGiverName: String,
            val giftsPurchasedText: String?,
            val gifts: Map<String, String>,
            val thankYouNoteDeclined: Boolean,
            val email: String?,
            val address: String?,
            val isThanked: Boolean,
            val eventSink: (Event) -> Unit,
        ) : State
    }

    sealed interface Event {
        data class OnClickSendMessage(val email: String) : Event

        data class OnClickCopyAddress(val address: String) : Event

        data class OnThankedChanged(val isThanked: Boolean) : Event
    }
}
