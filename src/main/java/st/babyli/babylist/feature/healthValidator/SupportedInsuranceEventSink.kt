/*
 * Turns the supported-insurance screen's events into actions through the presenter's navigator,
 * link opener and deeplink navigator. The sink keeps no state, and its one suspending task runs in
 * the scope it is given.
 */
package st.babyli.babylist.feature.healthValidator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceScreen.SupportedInsuranceEvent
import st.babyli.babylist.utility.EventTracker
import unnamed.BrowserDestination
import unnamed.DeepLinkParser
import unnamed.EventPayload

/** The supported-insurance screen's events: back and close leave it, the pumps open the health store. */
class SupportedInsuranceEventSink(
    private val presenter: HealthValidatorSupportedInsurancePresenter,
    private val scope: CoroutineScope,
) : (SupportedInsuranceEvent) -> Unit {
    override fun invoke(event: SupportedInsuranceEvent) {
        when (event) {
            SupportedInsuranceEvent.BackClicked, SupportedInsuranceEvent.CloseClicked -> presenter.navigator.pop()
            // The dismiss task is launched in the given scope, so invoke returns at once and the
            // task lives only as long as that scope.
            SupportedInsuranceEvent.DismissTaskClicked -> scope.launch { presenter.runDismissTask() }
            SupportedInsuranceEvent.SeeEligiblePumpsClicked -> {
                // The store opening is tracked first. Then the store url is built from the
                // screen's state and insurance ids, passed as text, and opened as a standard
                // browser destination.
                EventTracker.runTracking { presenter.linkOpener.trackDmeStoreOpened() }
                val screen = presenter.screen
                val url = DeepLinkParser.dmeStoreUrlBuilder.buildDmeStoreUrl(screen.stateId.toString(), screen.insuranceId.toString())
                presenter.deeplinkNavigator.launchDestination(BrowserDestination.Standard(EventPayload.Web(url, null)), null)
            }
        }
    }
}
