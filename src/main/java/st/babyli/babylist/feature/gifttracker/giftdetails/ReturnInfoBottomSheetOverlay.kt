/*
 * Shows the return-info bottom sheet as a Circuit overlay: a presenter made from the screen
 * supplies the state, and dismissing the sheet finishes the overlay with Unit.
 */
package st.babyli.babylist.feature.gifttracker.giftdetails

import androidx.compose.runtime.Composable
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator

class ReturnInfoBottomSheetOverlay(
    screen: ReturnInfoBottomSheetScreen,
    factory: ReturnInfoBottomSheetPresenter.Factory
) : Overlay<Any> {
    /**
     * Created once when the overlay is constructed, so every recomposition of Content reuses the
     * same presenter.
     */
    private val presenter = factory.create(screen)

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(navigator: OverlayNavigator<Any>) {
        val state = presenter.present()
        ReturnInfoContent(
            info = state,
            onDismiss = { navigator.finish(Unit) },
        )
    }

    fun interface Factory {
        fun create(screen: ReturnInfoBottomSheetScreen): ReturnInfoBottomSheetOverlay
    }
}
