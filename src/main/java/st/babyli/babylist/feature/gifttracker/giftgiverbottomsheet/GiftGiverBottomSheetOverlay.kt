package st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.gifttracker.giftdetails.Overlay
import com.slack.circuit.overlay.OverlayNavigator

class GiftGiverBottomSheetOverlay(
    screen: GiftGiverBottomSheetScreen,
    factory: GiftGiverBottomSheetPresenter.Factory,
) : Overlay<GiftGiverBottomSheetOverlay.OverlayEvent> {
    /**
     * Created once per overlay instance, so the presenter survives recomposition.
     */
    private val presenter = factory.create(screen)

    @Composable
    override fun Content(navigator: OverlayNavigator<OverlayEvent>) {
        val state = presenter.present()
        // Both callbacks finish the overlay, and the caller tells a close from a gift tap by the
        // OverlayEvent type.
        GiftGiverContent(
            state = state,
            onClose = { navigator.finish(OverlayEvent.Dismiss) },
            onViewGift = { id, name -> navigator.finish(OverlayEvent.ViewGiftDetails(id, name)) }
        )
    }

    sealed interface OverlayEvent {
        data object Dismiss : OverlayEvent

        data class ViewGiftDetails(val giftGiverId: String, val giftId: String) : OverlayEvent
    }

    fun interface Factory {
        fun create(screen: GiftGiverBottomSheetScreen): GiftGiverBottomSheetOverlay
    }
}
