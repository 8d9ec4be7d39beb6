package unnamed

import android.view.View
import st.babyli.babylist.feature.onboarding.DueDateStepFragment
import st.babyli.babylist.feature.onboarding.OnboardingFragment

/**
 * Continue on the due date step's adoption page: opens the adoption age question.
 */
class ContinueClickListener(val owner: DueDateStepFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.onboardingActivity.openStep(OnboardingFragment())
    }
}
