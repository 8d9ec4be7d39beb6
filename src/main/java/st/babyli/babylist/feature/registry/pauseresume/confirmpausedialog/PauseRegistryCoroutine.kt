package st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog

import st.babyli.babylist.model.registry.UpdateRegistryData
import unnamed.RegistryPausedDialogKey

internal class PauseRegistryCoroutine(
    private val presenter: ConfirmPauseDialogPresenter
) {
    /**
     * Only isPaused = true is sent. Success opens the paused dialog, failure shows the error, and
     * submitting is cleared in both cases.
     */
    suspend operator fun invoke() {
        val data = UpdateRegistryData(isPaused = true)

        presenter.registryRepository.updateRegistry(
            data,
            presenter.option.location
        ).onSuccess {
            presenter.isSubmitting.value = false
            presenter.navigator.goTo(RegistryPausedDialogKey)
        }.onFailure {
            presenter.isSubmitting.value = false
            presenter.errorReporter.showThrowable(it)
        }
    }
}
