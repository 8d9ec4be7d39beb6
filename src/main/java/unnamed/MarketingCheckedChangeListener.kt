package unnamed

import android.widget.CompoundButton
import st.babyli.babylist.feature.onboarding.DueDateInputFragment

/**
 * Keeps the onboarding's marketing opt-in in step with the due date input step's checkbox.
 */
class MarketingCheckedChangeListener(val fragment: DueDateInputFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.onboardingActivity.marketingOptIn = isChecked
    }
}
