package unnamed

import android.view.View
import st.babyli.babylist.feature.onboarding.JourneyChoiceFragment
import st.babyli.babylist.feature.onboarding.OnboardingActivity

/**
 * OnClickListener for the journey step's Surrogacy option: stores the journey type
 * [OnboardingActivity.JourneyType.Surrogacy] first, so that trackChoiceAndNext sees it.
 */
class SurrogacyChoiceClickListener(
    val presenter: JourneyChoiceFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        presenter.onboardingActivity.journeyType = OnboardingActivity.JourneyType.Surrogacy
        presenter.trackChoiceAndNext()
    }
}
