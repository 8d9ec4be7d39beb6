/*
 * Shows the save-alert dialog through the presenter's compose helper and acts on the choice:
 * saving submits the guests in the held coroutine scope, declining pops the navigator, and any
 * other result does nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestPresenter
import unnamed.BLSaveAlertDialogOverlay as SaveAlertDialogOverlay2

class AddGuestResultCollector(private val viewModel: AddGuestPresenter, private val hostCallback: CoroutineScope) {

    suspend fun collect() {
        when (viewModel.composeHelper.dispatchDialogEvent(SaveAlertDialogOverlay2)) {
            SaveAlertDialogOverlay2.SaveAlertAction.SaveSelected -> viewModel.submitGuests(hostCallback)
            SaveAlertDialogOverlay2.SaveAlertAction.DoNotSaveSelected -> viewModel.navigator.pop(null)
            else -> {}
        }
    }
}
