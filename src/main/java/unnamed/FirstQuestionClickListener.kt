package unnamed

import android.view.View
import st.babyli.babylist.feature.onboarding.SentimentChoiceFragment
import st.babyli.babylist.utility.EventTracker

/**
 * The "yes" answer of the first-time-parent step: stores it on the activity, logs "yes" and moves
 * on to the sentiment step (the "no" answer is OnboardingParentClickListener).
 */
class FirstQuestionClickListener(private val owner: FirstTimeParentFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.onboardingActivity.firstTimeParent = true
        EventTracker.Provider2.getInstance().trackNamed(
            AnalyticsEvents.EventLocation.ONBOARDING_MINUS_FIRST_TIME_PARENT,
            "yes"
        )
        owner.onboardingActivity.openStep(SentimentChoiceFragment())
    }
}
