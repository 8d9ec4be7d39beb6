package st.babyli.babylist.feature.placements.bottomsheet

import unnamed.GuestsViewModel

class ActionCollector(
    private val controller: GuestsViewModel,
    private val state: PlacementBottomSheetScreen.PlacementBottomSheetState,
) {
    /**
     * Sends the close event at most once per call, and never if the wait throws or is cancelled.
     */
    suspend fun collect() {
        // Waits for the controller before sending the close event.
        controller.awaitNextAction()
        state.eventSink(PlacementBottomSheetScreen.PlacementBottomSheetEvent.Close)
    }
}
