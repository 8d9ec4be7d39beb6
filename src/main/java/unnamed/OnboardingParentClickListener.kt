/*
 * Handles the "no" answer on the first-time-parent step: it clears firstTimeParent on the owner's
 * OnboardingActivity, tracks the answer, then opens SentimentChoiceFragment.
 */
package unnamed

import android.view.View
import st.babyli.babylist.feature.onboarding.SentimentChoiceFragment
import st.babyli.babylist.utility.EventTracker

class OnboardingParentClickListener(private val owner: FirstTimeParentFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        owner.onboardingActivity.firstTimeParent = false
        EventTracker.Provider2.getInstance().trackNamed(
            AnalyticsEvents.EventLocation.ONBOARDING_MINUS_FIRST_TIME_PARENT,
            "no"
        )
        owner.onboardingActivity.openStep(SentimentChoiceFragment())
    }
}
