package unnamed

import android.view.View
import st.babyli.babylist.feature.onboarding.OnboardingActivity
import st.babyli.babylist.feature.onboarding.OnboardingFragment
import st.babyli.babylist.utility.Provider2

/**
 * kind 0 expects an OnboardingFragment host, any other value a CtaDialogFragment; a mismatched
 * host throws ClassCastException.
 */
class OnboardingClickListener(private val host: androidx.fragment.app.f, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (kind) {

            0 -> {

                (host as OnboardingFragment).apply {

                    onboardingActivity.adoptionAge = OnboardingActivity.AdoptionAge.Year1Plus

                    // The choice is tracked before navigation, labelled "1 Year+".
                    Provider2.getInstance().trackNamed(AnalyticsEvents.EventLocation.ONBOARDING_MINUS_ADOPTION_AGE, "1 Year+")

                    navigateToNextScreen()
                }
            }

            else -> {
                (host as CtaDialogFragment).run {

                    activityNavigator.run {

                        startActivity(NavigationIntent(Destinations.Kind.USER_CREDIT), null)
                    }
                }
            }
        }
    }
}
