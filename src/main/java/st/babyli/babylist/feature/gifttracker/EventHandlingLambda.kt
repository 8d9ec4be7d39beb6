/*
 * Opens a sort dialog seeded with the current sort order and waits for the user's answer. Only a
 * SelectSort answer changes anything.
 */
package st.babyli.babylist.feature.gifttracker

internal class EventHandlingLambda(
    private val presenter: GiftTrackerEventSink,
    private val state: GiftTrackerPresenter.GiftTrackerStateHolder,
) {
    suspend operator fun invoke() {
        val overlay = GiftTrackerSortOverlay(
            sort = state.sortOrder.value,
        )
        val action = presenter.overlayUtil.dispatchDialogEvent(overlay)

        // If the user selected a sort option, save and set it.
        if (action is GiftTrackerSortOverlay.Action.SelectSort) {
            // The state is updated before saving because saveSortSelection is handed the whole
            // state holder.
            state.sortOrder.value = action.sort
            presenter.saveSortSelection(state)
        }
    }
}
