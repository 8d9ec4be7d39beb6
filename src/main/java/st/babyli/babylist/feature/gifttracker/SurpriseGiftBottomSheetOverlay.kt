package st.babyli.babylist.feature.gifttracker

import androidx.compose.runtime.Composable
import unnamed.ResultNavigator
import unnamed.ResultOverlay
import unnamed.SurpriseGiftContent

/** Surprise reveal bottom sheet overlay. */
class SurpriseGiftBottomSheetOverlay(
    val giftGiverId: String,
    val title: String,
) : ResultOverlay<SurpriseGiftBottomSheetOverlay.Action> {

    /**
     * Outcome returned to the caller. RevealSurprise carries the same giftGiverId the overlay was
     * created with.
     */
    sealed interface Action {
        data object Dismiss : Action

        data class RevealSurprise(val giftGiverId: String) : Action
    }

    @Composable
    override fun Content(navigator: ResultNavigator<Action>) {
        // Both the dismiss and reveal callbacks end the overlay through navigator.finish.
        SurpriseGiftContent(
            giftGiverId = giftGiverId,
            onDismiss = { navigator.finish(Action.Dismiss) },
            onReveal = { navigator.finish(Action.RevealSurprise(giftGiverId)) },
        )
    }
}
