/*
 * On click, logs the onboarding milestone analytics event with no extra data. It then opens a
 * FirstTimeParentFragment step in the owner's onboarding activity.
 */
package unnamed

import android.view.View
import st.babyli.babylist.feature.onboarding.DueDateStepFragment
import st.babyli.babylist.utility.EventTracker

class MilestoneSkipClickListener(val owner: DueDateStepFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        EventTracker.Provider2.getInstance().trackNamed(AnalyticsEvents.EventLocation.ONBOARDING_MINUS_MILESTONE, null)
        owner.onboardingActivity.openStep(FirstTimeParentFragment())
    }
}
