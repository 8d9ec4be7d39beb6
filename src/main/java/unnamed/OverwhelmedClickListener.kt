package unnamed

import android.view.View
import st.babyli.babylist.feature.onboarding.OnboardingActivity
import st.babyli.babylist.feature.onboarding.SentimentChoiceFragment

/**
 * OnClickListener for the overwhelmed sentiment view, which sets the [OnboardingActivity.Sentiment]
 * enum to [OnboardingActivity.Sentiment.Overwhelmed].
 */
internal class OverwhelmedClickListener(val presenter: SentimentChoiceFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // The sentiment is stored on the activity before trackSentimentAndNext runs, so that call
        // already sees Overwhelmed.
        presenter.onboardingActivity.sentiment = OnboardingActivity.Sentiment.Overwhelmed
        presenter.trackSentimentAndNext()
    }
}
