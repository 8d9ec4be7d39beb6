/*
 * One click listener where kind picks the action. Kind 0 treats the host as an OnboardingFragment:
 * it sets a one-year-plus arrival age, logs an analytics event and moves on. Any other kind treats
 * the host as a CtaDialogFragment and opens the user store credit screen.
 */
package unnamed

import android.view.View
import st.babyli.babylist.feature.onboarding.OnboardingActivity
import st.babyli.babylist.feature.onboarding.OnboardingFragment
import st.babyli.babylist.utility.EventTracker.Provider2

class OnboardingClickListener(private val host: androidx.fragment.app.Fragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (kind) {

            // If the host is not of the type its kind expects, the cast throws ClassCastException.
            0 -> {

                (host as OnboardingFragment).apply {

                    onboardingActivity.arrivalAge = OnboardingActivity.ArrivalAge.ONE_YEAR_PLUS

                    Provider2.getInstance().trackNamed(AnalyticsEvents.EventLocation.ONBOARDING_MINUS_ADOPTION_AGE, "1 Year+")

                    navigateToNextScreen()
                }
            }

            else -> {
                (host as CtaDialogFragment).run {

                    activityNavigator.run {

                        startActivity(StoreCreditDestination(StoreCredit.Type.USER_CREDIT), null)
                    }
                }
            }
        }
    }
}
