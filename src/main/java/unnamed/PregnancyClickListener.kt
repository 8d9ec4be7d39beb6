/*
 * Handles a click on the pregnancy choice. It sets the onboarding activity's journey type to
 * Pregnancy first, then calls the fragment's trackChoiceAndNext.
 */
package unnamed

import android.view.View
import st.babyli.babylist.feature.onboarding.JourneyChoiceFragment
import st.babyli.babylist.feature.onboarding.OnboardingActivity

class PregnancyClickListener(
    val presenter: JourneyChoiceFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        this.presenter.onboardingActivity
            .journeyType = OnboardingActivity.JourneyType.Pregnancy
        this.presenter.trackChoiceAndNext()
    }
}
