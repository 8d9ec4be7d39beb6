/*
 * Builds a registry update from the resume answers and the current email and push toggles, then
 * sends it through the circuit context. Either outcome clears the saving flag. On success, the
 * user is reset to the follow-up screen when the registry's first address line is blank, or sent
 * to the address step otherwise, and an analytics event is then recorded. On failure, the error is
 * shown.
 */
package unnamed

import st.babyli.babylist.feature.registry.pauseresume.resume.address.ResumeAddressScreen
import st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsPresenter
import st.babyli.babylist.model.registry.UpdateRegistryData
import st.babyli.babylist.utility.EventTracker
/** Saves the email and push choices, then moves on to the next step of resuming the registry. */
class ResumeEmailsSubmitLambda(
  @JvmField val presenter: ResumeEmailsPresenter,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val isSaving = presenter.isSaving
    val screen = presenter.screen

    // The copy leaves the screen's answers untouched and replaces only the two subscription flags.
    val updatedData = screen.answers.copy(
      emailsSubscribed = presenter.emailsSubscribed.value as Boolean,
      pushSubscribed = presenter.pushSubscribed.value as Boolean,
    )
    val journey = updatedData.journey
    val arrivalAge = updatedData.adoptionArrivalAge
    val dueDate = updatedData.dueDate

    // Only the onboarding, family and two subscription fields carry data; every other field is
    // null or false.
    val updateData = UpdateRegistryData(
      null, null, null, null, null, null, null, null, null, false,
      UpdateRegistryData.Onboarding(journey?.id, updatedData.stage, arrivalAge?.value),
      UpdateRegistryData.Family(dueDate?.toString(), journey?.label, null),
      updatedData.emailsSubscribed,
      updatedData.pushSubscribed,
      null,
    )

    presenter.circuitContext
      .updateRegistry(updateData, AnalyticsEvents.EventLocation.REONBOARDING_MINUS_COMMUNICATION_PREFERENCES)
      .onSuccess { registry ->
        isSaving.value = false
        val navigator = presenter.navigator
        if (registry.address.address1.isBlank()) {
          NavigatorHelpers.resetTo(navigator, FollowUpScreen)
        } else {
          navigator.goTo(ResumeAddressScreen)
        }
        val analytics = presenter.analytics
        val eventLocation = screen.eventLocation
        EventTracker.runTracking(TrackEventAction(2, analytics, eventLocation))
      }
      .onFailure { e ->
        isSaving.value = false
        presenter.errorReporter.showThrowable(e)
      }
  }
}
