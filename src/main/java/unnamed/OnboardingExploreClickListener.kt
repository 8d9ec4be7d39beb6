package unnamed

import android.view.View
import st.babyli.babylist.feature.onboarding.OnboardingActivity
import st.babyli.babylist.feature.onboarding.SentimentChoiceFragment

/**
 * OnClickListener for the sentiment step's exploring option: stores the sentiment
 * [OnboardingActivity.Sentiment.Exploring] first, so that trackSentimentAndNext sees it.
 */
class OnboardingExploreClickListener(
    val presenter: SentimentChoiceFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        presenter.onboardingActivity.sentiment = OnboardingActivity.Sentiment.Exploring
        presenter.trackSentimentAndNext()
    }
}
