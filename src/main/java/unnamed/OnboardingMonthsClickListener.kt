/*
 * Handles the 0–3 months choice during onboarding: records the arrival age on the host activity,
 * logs the matching analytics label, then moves to the next onboarding screen.
 */
package unnamed

import android.view.View

import st.babyli.babylist.feature.onboarding.OnboardingActivity
import st.babyli.babylist.feature.onboarding.OnboardingFragment
import st.babyli.babylist.utility.EventTracker

class OnboardingMonthsClickListener(
    private val host: OnboardingFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(host) {
            onboardingActivity.arrivalAge = OnboardingActivity.ArrivalAge.ZERO_TO_THREE

            // This label has to match the ZERO_TO_THREE bracket set above.
            EventTracker.Provider2.getInstance().trackNamed(
                AnalyticsEvents.EventLocation.ONBOARDING_MINUS_ADOPTION_AGE,
                "0-3 Months"
            )
            // Runs last, after the age and the event are recorded.
            navigateToNextScreen()
        }
    }
}
