package unnamed

import android.view.View
import st.babyli.babylist.feature.onboarding.OnboardingActivity
import st.babyli.babylist.feature.onboarding.SentimentChoiceFragment

class OnboardingExploreClickListener(val presenter: SentimentChoiceFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        presenter.run {
            // The step becomes Exploring before trackSentimentAndNext runs.
            onboardingActivity.run { currentStep = OnboardingActivity.Step.Exploring }
            trackSentimentAndNext()
        }
    }
}
