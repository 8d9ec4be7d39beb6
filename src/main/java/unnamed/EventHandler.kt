package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogPresenter
import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogScreen
import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.PauseRegistryCoroutine

/**
 * The confirm-pause sheet's events ([kind] 0, the presenter's only handler): dismissing closes
 * the sheet with no result, continuing closes it with [ConfirmPauseDialogScreen.ContinueResult]
 * (the caller goes on deleting or unsubscribing), pausing marks the sheet submitting and sends
 * the pause in [scope].
 */
class EventHandler(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val presenter: ConfirmPauseDialogPresenter,
) : (ConfirmPauseDialogScreen.Event) -> Unit {
    override fun invoke(event: ConfirmPauseDialogScreen.Event) {
        when (event) {
            ConfirmPauseDialogScreen.Event.Dismiss -> presenter.navigator.pop()
            ConfirmPauseDialogScreen.Event.Continue -> presenter.navigator.pop(ConfirmPauseDialogScreen.ContinueResult)
            ConfirmPauseDialogScreen.Event.Pause -> {
                presenter.isSubmitting.value = true
                scope.launch { PauseRegistryCoroutine(presenter)() }
            }
        }
    }
}
