package st.babyli.babylist.feature.healthValidator

import st.babyli.babylist.model.health.HealthInsuranceVerifierInsurance
import unnamed.ContextProvider
import unnamed.Unreachable

// Shows the insurance picker and stores the chosen insurance.
internal class LoadSupportedInsurancesLambda(
    val insurances: List<HealthInsuranceVerifierInsurance>,
    val presenter: HealthValidatorPresenter,
) : suspend (ContextProvider) -> Unit {

    /**
     * A null or Cancelled result leaves the selection unchanged.
     */
    override suspend fun invoke(p1: ContextProvider) {
        val result = presenter.interactor.show(InsurancePickerOverlay(insurances))
        if (result is InsurancePickerOverlay.Result.Selected) {
            val insurance = result.insurance
            presenter.selectedInsurance.value = HealthValidatorScreen.InsuranceSelection.Selected(insurance)
            presenter.analytics.trackInsuranceSelection(insurance.company)
            // This clears the checking flag that ContinueClicked sets when no selection exists.
            presenter.setCheckingInsurance(false)
        } else if (result is InsurancePickerOverlay.Result.NotListed) {
            presenter.selectedInsurance.value = HealthValidatorScreen.InsuranceSelection.NotListed
            presenter.setCheckingInsurance(false)
            // This is the same resource the presenter uses for its NotListed event, so both paths
            // track one label.
            val notListed = presenter.resources.getString(2132018264)
            presenter.analytics.trackInsuranceSelection(notListed)
        } else if (result !is InsurancePickerOverlay.Result.Cancelled && result != null) {
            Unreachable.throwNoWhenBranch()
        }
    }
}
