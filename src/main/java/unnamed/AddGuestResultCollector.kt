package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestPresenter

class AddGuestResultCollector(private val viewModel: AddGuestPresenter, private val hostCallback: CoroutineScope) {

    /**
     * Suspends until the dialog returns. DoNotSave closes with a null result, and any other action
     * does nothing.
     */
    suspend fun collect() {
        when (viewModel.composeHelper.showDialog(SaveAlertDialogOverlay2)) {
            SaveAlertDialogOverlay2.SaveAlertDialogAction.Save -> viewModel.save(hostCallback)
            SaveAlertDialogOverlay2.SaveAlertDialogAction.DoNotSave -> viewModel.navigator.close(null)
            else -> {}
        }
    }
}
