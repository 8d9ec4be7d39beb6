/*
 * Shows an insurance list through the sheet presenter's task dispatcher and applies the returned
 * action to the presenter's state. Choosing an entry stores SelectEntry, and choosing
 * plan-not-listed stores Cleared. Both log a PDP-open event and clear the busy flag. Dismiss or a
 * null result changes nothing.
 */
package st.babyli.babylist.feature.healthValidator

import unnamed.AnalyticsEvents

import st.babyli.babylist.R
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen.Selection.Cleared
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen.Selection.SelectEntry
import st.babyli.babylist.model.health.HealthInsuranceVerifierInsurance

class InsuranceStatusLoader(
    private val insurances: List<HealthInsuranceVerifierInsurance>,
    private val presenter: HealthValidatorSheetPresenter
) {
    /**
     * Suspends until the shown list returns an action or null.
     */
    suspend fun load() {
        when (
            val action =
                presenter.taskDispatcher.show(InsuranceList(insurances))
        ) {
            is InsuranceList.Action.SelectEntry -> {
                val selectEvent = SelectEntry(action.insurance)
                presenter.selectedInsurance.value = selectEvent
                presenter.analytics.trackPdpOpen(
                    selectEvent.insurance.company,
                    AnalyticsEvents.EventLocation.PDP
                )
                presenter.setBusy(false)
            }

            is InsuranceList.Action.PlanNotListed -> {
                presenter.selectedInsurance.value = Cleared
                presenter.setBusy(false)
                // With no insurance chosen, the tracked company name is the localized other-plan
                // header string.
                presenter.analytics.trackPdpOpen(
                    presenter.stringResources.getStringValue(R.string.health_health_plan_otherplan_header),
                    AnalyticsEvents.EventLocation.PDP
                )
            }

            is InsuranceList.Action.Dismiss -> {}

            null -> {}
        }
    }
}
