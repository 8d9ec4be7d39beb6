package unnamed

import androidx.compose.runtime.State
import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetPresenter
import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetScreen.PlacementBottomSheetEvent
import st.babyli.babylist.model.PlacementModal

/** The placement sheet's event sink: hands each event to the presenter with the modal shown. */
class PlacementEventSink(
    private val presenter: PlacementBottomSheetPresenter,
    private val modalState: State<PlacementModal?>,
) : (PlacementBottomSheetEvent) -> Unit {
    override fun invoke(event: PlacementBottomSheetEvent) = presenter.onEvent(event, modalState.value)
}
