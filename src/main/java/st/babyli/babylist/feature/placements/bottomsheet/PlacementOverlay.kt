package st.babyli.babylist.feature.placements.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import unnamed.OverlayHost.Navigator
import unnamed.ResultCallback

class PlacementOverlay(
    private val screen: PlacementBottomSheetScreen,
    private val factory: PlacementBottomSheetPresenter.PresenterFactory,
) : ResultCallback<PlacementBottomSheetScreen.PlacementBottomSheetResult> {

    fun interface ContentFactory {
        fun create(screen: PlacementBottomSheetScreen): PlacementOverlay
    }

    @Composable
    override fun Content(navigator: Navigator) {
        // Keyed only on screen, so the navigator captured at creation stays in use until the
        // screen changes.
        val presenter = remember(screen) { factory.create(screen, navigator) }
        val state = presenter.present()
        PlacementContent(
            state = state,
            onDismissPlacementBottomSheetEvent = null,
        )
    }
}
