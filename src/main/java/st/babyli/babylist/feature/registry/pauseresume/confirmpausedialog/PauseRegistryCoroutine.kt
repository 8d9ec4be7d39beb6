package st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog

import st.babyli.babylist.model.registry.UpdateRegistryData
import unnamed.RegistryPausedDialogKey

internal class PauseRegistryCoroutine(
    private val presenter: ConfirmPauseDialogPresenter
) {
    /**
     * Only paused = true is sent. Success closes the sheet with the paused result, failure shows the error, and
     * submitting is cleared in both cases.
     */
    suspend operator fun invoke() {
        val data = UpdateRegistryData(paused = true)

        presenter.registryRepository.updateRegistry(
            data,
            null
        ).onSuccess {
            presenter.isSubmitting.value = false
            presenter.navigator.pop(RegistryPausedDialogKey)
        }.onFailure {
            presenter.isSubmitting.value = false
            presenter.errorReporter.showThrowable(it)
        }
    }
}
