package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import unnamed.ShareOptionType

@Parcelize
data class ShareReservationOverlayScreen(
    val shareUrl: String,
    val itemImageUrl: String?,
    val itemName: String,
    val ownerName: String,
    val isPrivate: Boolean,
    val regItemId: Int,
    val reservationId: Int,
) : Screen {
    data class State(
        val shareUrl: String,
        val itemName: String,
        val ownerName: String,
        val registryName: String,
        val isPrivate: Boolean,
        val shareOptions: List<ShareOption>,
        val onShareOptionSelectedCallback: (ShareAction) -> Unit,
    ) : CircuitUiState

    /** What a share button does; the copy button's two looks both copy the link. */
    enum class ShareAction { CopyLink, ShareTo, Messages, Email }

    /**
     * Pairs a button type with the action sent when that button is tapped.
     */
    @Parcelize
    data class ShareOption(val type: ShareOptionType, val action: ShareAction) : Parcelable
}
