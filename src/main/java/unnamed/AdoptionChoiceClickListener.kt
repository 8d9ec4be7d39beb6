package unnamed

import android.view.View
import st.babyli.babylist.feature.onboarding.JourneyChoiceFragment
import st.babyli.babylist.feature.onboarding.OnboardingActivity

/**
 * OnClickListener for the journey step's Adoption option: stores the journey type
 * [OnboardingActivity.JourneyType.Adoption] first, so that trackChoiceAndNext sees it.
 */
class AdoptionChoiceClickListener(
    val presenter: JourneyChoiceFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        presenter.onboardingActivity.journeyType = OnboardingActivity.JourneyType.Adoption
        presenter.trackChoiceAndNext()
    }
}
