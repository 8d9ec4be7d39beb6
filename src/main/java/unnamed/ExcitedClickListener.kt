package unnamed

import android.view.View
import st.babyli.babylist.feature.onboarding.OnboardingActivity
import st.babyli.babylist.feature.onboarding.SentimentChoiceFragment

/**
 * OnClickListener for the sentiment step's excited option: stores the sentiment
 * [OnboardingActivity.Sentiment.Excited] first, so that trackSentimentAndNext sees it.
 */
class ExcitedClickListener(
    val presenter: SentimentChoiceFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        presenter.onboardingActivity.sentiment = OnboardingActivity.Sentiment.Excited
        presenter.trackSentimentAndNext()
    }
}
