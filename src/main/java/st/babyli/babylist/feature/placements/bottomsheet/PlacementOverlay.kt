/*
 * Shows the placement bottom sheet as an overlay that yields a PlacementBottomSheetResult. Content
 * builds a presenter from the factory with the overlay's navigator, calls present, and renders the
 * returned state.
 */
package st.babyli.babylist.feature.placements.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator

class PlacementOverlay(
    private val screen: PlacementBottomSheetScreen,
    private val factory: PlacementBottomSheetPresenter.PresenterFactory,
) : Overlay<PlacementBottomSheetScreen.PlacementBottomSheetResult> {

    fun interface ContentFactory {
        fun create(screen: PlacementBottomSheetScreen): PlacementOverlay
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(navigator: OverlayNavigator<PlacementBottomSheetScreen.PlacementBottomSheetResult>) {
        // Remembered per screen, so recompositions reuse the same presenter and its disclaimer
        // state, while a different screen creates a new presenter.
        val presenter = remember(screen) { factory.create(screen, navigator) }
        val state = presenter.present()
        PlacementContent(state = state)
    }
}
