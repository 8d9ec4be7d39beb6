/*
 * Sends the currently selected registries to the bulk transfer use case. It then clears the
 * presenter's loading flag and either navigates to the success screen or reports the error.
 */
package st.babyli.babylist.feature.home.chooseadventure

class BulkTransferSubmitLambda(val presenter: BulkTransferRegistriesPresenter) {
    suspend operator fun invoke() {
        // The selection is read when the call runs, and rows keep their list order.
        val selectedToTransfer = presenter
            .registries
            .value
            .filter { it.isSelected }
            .map { it.externalRegistry }
        // Both branches clear the loading flag, so the spinner stops whatever the result.
        presenter.transferUseCase.transferExternalRegistries(selectedToTransfer)
            .onSuccess {
                presenter.isLoadingState.value = false
                presenter.navigator.goTo(BulkTransferSuccessScreen)
            }
            .onFailure {
                presenter.isLoadingState.value = false
                presenter.errorReporter.showThrowable(it)
            }
    }
}
