package unnamed

import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetScreen

/**
 * Hands the menu toolbar's events to the edit-arrival-date sheet it hosts: save saves the sheet's
 * date, back closes it (the sheet asks first when there are unsaved changes).
 */
class EditArrivalDateEventSink(
    private val state: EditArrivalDateBottomSheetScreen.State,
) : (MenuChildEvent) -> Unit {
    override fun invoke(event: MenuChildEvent) {
        when (event) {
            MenuChildEvent.OnSave -> state.eventSink(EditArrivalDateBottomSheetScreen.Event.Save)
            MenuChildEvent.OnBackPressed -> state.eventSink(EditArrivalDateBottomSheetScreen.Event.Close)
        }
    }
}
