package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CircuitUiState
import unnamed.Screen
import unnamed.ShareOptionUi

@Parcelize
data class ShareReservationOverlayScreen(
    val shareUrl: String,
    val itemImageUrl: String?,
    val itemTitle: String,
    val giftGiverName: String,
    val isPrivate: Boolean,
    val regItemId: Int,
    val reservationId: Int,
) : Screen {
    data class State(
        val url: String,
        val itemImageUrl: String?,
        val giftGiverName: String,
        val registryTitle: String,
        val isPrivate: Boolean,
        val shareOptions: List<ShareOption>,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    /**
     * Each ShareOption stores an Event and is Parcelable, so every Event must be Parcelable too.
     */
    sealed interface Event : Parcelable {
        @Parcelize
        data object CopyLink : Event
        @Parcelize
        data object ShareEmail : Event
        @Parcelize
        data object ShareMessages : Event
        @Parcelize
        data object ShareToSheet : Event
    }

    /**
     * Pairs a button type with the event sent to eventSink when that button is tapped.
     */
    @Parcelize
    data class ShareOption(val shareButtonType: ShareOptionUi, val onClickEvent: Event) : Parcelable
}
