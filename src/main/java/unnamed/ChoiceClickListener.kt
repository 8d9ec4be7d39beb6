/*
 * Handles a click for one of two hosts, chosen by type. Type 0 treats host as an
 * OnboardingFragment: it records NOT_SURE as the arrival age, tracks the choice and moves to the
 * next screen. Any other type treats host as a CtaDialogFragment and opens a browser page for the
 * group gift FAQ URL from the config. The cast throws ClassCastException when host is the wrong
 * class, so type must match the host passed in.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import st.babyli.babylist.feature.onboarding.OnboardingActivity
import st.babyli.babylist.feature.onboarding.OnboardingFragment
import st.babyli.babylist.utility.EventTracker

internal class ChoiceClickListener(private val host: Fragment, private val type : Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(type) {
            0 -> {
                val fragment: OnboardingFragment = host as OnboardingFragment

                val onboardingActivity = fragment.onboardingActivity
                val notSure = OnboardingActivity.ArrivalAge.NOT_SURE
                onboardingActivity.arrivalAge = notSure
                EventTracker.Provider2.getInstance().trackNamed(AnalyticsEvents.EventLocation.ONBOARDING_MINUS_ADOPTION_AGE, "Not sure")
                fragment.navigateToNextScreen()
                return
            }
            else -> {
                val dialog: CtaDialogFragment = host as CtaDialogFragment
                val navigator = DeeplinkNavigator(dialog.dialogActivity)
                val configRepository = dialog.configRepository
                val titleRes : Int = R.string.title_res
                navigator.startActivity(BrowserDestination.Standard(EventPayload.Web(configRepository.config.groupGiftFaqUrl, titleRes)), null)
                return
            }
        }
    }
}
