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
            // The age is set before navigateToNextScreen runs, so the navigation already sees it.
            onboardingActivity.adoptionAge = OnboardingActivity.AdoptionAge.Months0To3

            // This label has to match the Months0To3 bracket set above.
            EventTracker.Provider2.getInstance().track(
                AnalyticsEvents.EventLocation.ONBOARDING_MINUS_ADOPTION_AGE,
                "0-3 Months"
            )
            navigateToNextScreen()
        }
    }
}
