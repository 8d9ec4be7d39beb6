/*
 * Waits through viewModel.state.awaitState for the Expanded bottom sheet state.
 */
package unnamed

class ExpandedStateCollector(
    private val viewModel: BottomSheetState
) {

    suspend fun collect() {
        viewModel.state.awaitState(BottomSheetState.State.Expanded)
    }
}
