/*
 * Runs the insurance picker for the presenter and writes the user's answer back into the
 * presenter's selection state and analytics. The presenter builds it with the insurances of the
 * picked state and launches it in its coroutine scope.
 */
package st.babyli.babylist.feature.healthValidator

import st.babyli.babylist.model.health.HealthInsuranceVerifierInsurance
import unnamed.ContextProvider
import unnamed.InsurancePickerOverlay
import unnamed.Unreachable
import st.babyli.babylist.R

// Shows the insurance picker and stores the chosen insurance.
internal class LoadSupportedInsurancesLambda(
    val insurances: List<HealthInsuranceVerifierInsurance>,
    val presenter: HealthValidatorPresenter,
) : suspend (ContextProvider) -> Unit {

    /**
     * A null (picker closed) result leaves the selection unchanged.
     */
    override suspend fun invoke(p1: ContextProvider) {
        // The insurances list was captured when the lambda was built, so the picker shows the
        // plans of the state picked at click time.
        val result = presenter.interactor.dispatchDialogEvent(InsurancePickerOverlay(insurances)).value
        if (result is HealthValidatorSheetScreen.InsuranceEvent.Insurance) {
            val insurance = result.insurance
            presenter.selectedInsurance.value = HealthValidatorScreen.InsuranceSelectionEvent.Insurance(insurance)
            // Analytics gets the company name here, while the Cleared branch sends the localized
            // not-listed string instead.
            presenter.analytics.trackInsuranceSelected(insurance.company)
            // Clears the checking flag that a Continue click without a selection sets.
            presenter.setCheckingInsurance(false)
        } else if (result == HealthValidatorSheetScreen.InsuranceEvent.Cleared) {
            presenter.selectedInsurance.value = HealthValidatorScreen.InsuranceSelectionEvent.InsuranceCleared
            presenter.setCheckingInsurance(false)
            val notListed = presenter.resources.getString(R.string.not_listed)
            presenter.analytics.trackInsuranceSelected(notListed)
        } else if (result != null) {
            // Reached for any non-null result that is neither an Insurance nor Cleared.
            Unreachable.fail()
        }
    }
}
