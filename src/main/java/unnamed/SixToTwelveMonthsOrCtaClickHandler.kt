/*
 * Handles a click for one of two fragments, chosen by clickType: 0 sets the six-to-twelve-month
 * arrival age on an onboarding fragment's activity, tracks it and moves on; any other value
 * forwards the click to a CTA dialog's listener, if one is set.
 */
package unnamed

import android.view.View
import st.babyli.babylist.feature.onboarding.OnboardingActivity
import st.babyli.babylist.feature.onboarding.OnboardingFragment
import st.babyli.babylist.utility.EventTracker

class SixToTwelveMonthsOrCtaClickHandler(
    val target: androidx.fragment.app.Fragment,
    val clickType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // The cast throws if target is not an OnboardingFragment, so clickType and target
                // must be paired when the handler is made.
                val onboardingFragment = target as OnboardingFragment
                onboardingFragment.onboardingActivity.arrivalAge =
                    OnboardingActivity.ArrivalAge.SIX_TO_TWELVE
                EventTracker.Provider2.getInstance().trackNamed(
                    AnalyticsEvents.EventLocation.ONBOARDING_MINUS_ADOPTION_AGE,
                    "6-12 Months"
                )
                // Navigation comes last, after the age is set and tracked.
                onboardingFragment.navigateToNextScreen()
            }
            else -> {
                (target as CtaDialogFragment).ctaListener?.onClicked()
            }
        }
    }
}
