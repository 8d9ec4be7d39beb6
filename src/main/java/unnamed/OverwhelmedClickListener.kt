package unnamed

import android.view.View
import st.babyli.babylist.feature.onboarding.OnboardingActivity
import st.babyli.babylist.feature.onboarding.SentimentChoiceFragment

/**
 * OnClickListener for the sentiment step's overwhelmed option: stores the sentiment
 * [OnboardingActivity.Sentiment.Overwhelmed] first, so that trackSentimentAndNext sees it.
 */
class OverwhelmedClickListener(
    val presenter: SentimentChoiceFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        presenter.onboardingActivity.sentiment = OnboardingActivity.Sentiment.Overwhelmed
        presenter.trackSentimentAndNext()
    }
}
