package st.babyli.babylist.feature.gifttracker.giftdetails

import com.slack.circuit.overlay.Overlay as SheetOverlay
import com.slack.circuit.runtime.screen.PopResult
import kotlinx.coroutines.flow.Flow
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationOverlay
import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen
import st.babyli.babylist.model.registry.gifttracker.ShipmentState
import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

/**
 * One gift's details, opened from the gift tracker's list by the gift's token. It closes with
 * Message2 when it has something for the opener to show (a gift removed, a change saved).
 */
@Parcelize
data class GiftDetailsScreen(
    val location: AnalyticsEvents.EventLocation,
    val giftToken: String,
) : Screen {

    @Parcelize
    data class Message2(val message: String) : PopResult

    /**
     * What the gift details Ui draws (GiftDetailsUi): nothing while the gift loads or when it could
     * not be loaded, then the gift, a gift from the Babylist store or one bought elsewhere.
     */
    sealed interface State : CircuitUiState {
        val onEvent: (Event) -> Unit

        data class Loading(override val onEvent: (Event) -> Unit) : State

        data class Error(override val onEvent: (Event) -> Unit) : State

        sealed interface GiftContent : State {
            val giftDetails: GiftDetails

            /** The sheets the screen asks for, shown one at a time (GiftDetailsEffectCollector). */
            val effects: Flow<Overlay>

            data class BabylistGift(
                override val giftDetails: GiftDetails,
                override val effects: Flow<Overlay>,
                val shipments: List<Shipment>,
                /** The delete button's kind; null leaves only the generic remove button, before delivery. */
                val type: DeleteGiftConfirmationScreen.Type?,
                val isDelivered: Boolean,
                val canReturn: Boolean,
                override val onEvent: (Event) -> Unit,
                /** The rows every gift of the store shows and the return button's label. */
                val common: Common,
                /** The status line under the header (a string resource), when there is one. */
                val subtitle: Int?,
                val canGiftCard: Boolean,
                val canReview: Boolean,
            ) : GiftContent {
                val eventSink: (Event) -> Unit get() = onEvent

                data class Common(
                    val header: String?,
                    val title: Int,
                    val value: String?,
                    val returnLabel: Int,
                )

                data class Shipment(
                    val state: ShipmentState?,
                    val date: String?,
                    val bundled: Boolean,
                    val trackingNumber: String?,
                    val shipmentUrl: String?,
                    val eta: String?,
                    val carrier: String?,
                )
            }

            data class ExternalGift(
                override val giftDetails: GiftDetails,
                override val effects: Flow<Overlay>,
                val isRetailerConnected: Boolean,
                val retailerDetails: RetailerDetails,
                val displayLink: String?,
                val link: String?,
                val orderDetailsOnTap: () -> Unit,
                val retailerButtonOnTap: () -> Unit,
                val markAsOnTap: () -> Unit,
                override val onEvent: (Event) -> Unit,
            ) : GiftContent {
                data class RetailerDetails(
                    val retailerName: String,
                    val orderNumber: String?,
                    val status: String?,
                    val retailerButtonText: Int,
                )
            }
        }

        /** The header of every gift: its product, quantity and giver. */
        data class GiftDetails(
            val image: String?,
            val title: String,
            val quantity: Int,
            val giver: String,
            val isThanked: Boolean,
            val showSurprise: Boolean,
            /** The product page opens from the header (OnGiftClick) only when the gift has one. */
            val isClickable: Boolean,
            val isScreenLoading: Boolean,
        )
    }

    sealed interface Event {
        data object OnBackButtonClick : Event
        data object OnCloseButtonClick : Event
        data object OnGiftClick : Event
        data object OnGiftGiverClick : Event
        data object OnClickDeleteGift : Event
        data object OnClickReturn : Event
        data class OnClickTracking(val url: String) : Event
        data class CopyToClipboard(val text: String) : Event
        data class OnConfirmDeleteGift(val giftName: String) : Event
        data class ShowReturnInfo(val overlay: ReturnInfoBottomSheetOverlay) : Event
    }

    /** A sheet over the screen; the result of each is the sheet's own. */
    sealed interface Overlay {
        data class ShowGiftGiverBottomSheet(val result: SheetOverlay<*>) : Overlay
        data class ShowGiftDetailsOverlay(val result: SheetOverlay<*>) : Overlay
        data class ShowDeleteGiftConfirmation(val result: DeleteGiftConfirmationOverlay) : Overlay
    }
}
