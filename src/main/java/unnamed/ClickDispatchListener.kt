/*
 * Routes a click by kind. Kind 0 casts the fragment to a due-date onboarding step, logs an
 * analytics event and opens the next step. Any other kind casts it to the additional-info form and
 * flips that form's expanded section.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import st.babyli.babylist.R
import st.babyli.babylist.feature.onboarding.DueDateStepFragment
import st.babyli.babylist.utility.EventTracker

public class ClickDispatchListener(public val fragment: Fragment, public val kind: Int) :
    android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        // Each branch casts the fragment, so the fragment passed must match its kind or the cast
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val fragment = fragment as DueDateStepFragment
                EventTracker.Provider2.getInstance().avo.trackEvent(
                    AnalyticsEvents.Event.ONBOARDING_MINUS_STILL_TRYING_AFFIRMATION.value
                )
                val activity = fragment.onboardingActivity
                val nextFragment: Fragment =
                    if (activity.usesAlternateFlow()) OnboardingNextStepsFragment() else FirstTimeParentFragment()
                val activity2 = fragment.onboardingActivity
                activity2.openStep(nextFragment)
            }

            else -> {
                val fragment = fragment as AdditionalInfoFragment
                fragment.submitButton.isEnabled = fragment.viewModel().canSave()
                fragment.expandToggle.toggle()
                // Toggles between 1 and 0, and any value other than 1 becomes 1.
                fragment.expandedState = if (fragment.expandedState == 1) 0 else 1
                val button: View = fragment.expandToggle
                // This reads the state after the flip, so the description matches the new state.
                val description = if (fragment.expandedState == 1) {
                    button.context.getString(R.string.ADDITIONAL_INFO_SWITCH_HIDE_ACTION)
                } else {
                    button.context.getString(R.string.ADDITIONAL_INFO_SWITCH_VIEW_ACTION)
                }
                fragment.expandToggle.contentDescription = description
                fragment.updateViews()
            }
        }
    }
}
