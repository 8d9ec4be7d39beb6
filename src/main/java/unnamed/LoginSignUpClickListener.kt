/*
 * Handles the Sign Up tap in the no-account dialog. It records an analytics event, dismisses the
 * dialog, finishes the login activity, and then opens onboarding through the deeplink navigator.
 */
package unnamed

import android.view.View
import unnamed.AnalyticsEvents.AuthMethod
import unnamed.AnalyticsEvents.EventLocation
import st.babyli.babylist.utility.EventTracker

class LoginSignUpClickListener(
    val prompt: NoAccountDialogFragment,
): View.OnClickListener {

    override fun onClick(v: View?) {
        EventTracker.trackScreen(EventTracker.Provider2.getInstance(), EventLocation.LOG_IN_MINUS_NO_ACCOUNT, AuthMethod.GOOGLE, "Sign Up", null)
        prompt.close()
        prompt.loginActivity.finish()
        DeeplinkNavigator(prompt.loginActivity).launchDestination(OnboardingDestination(EventLocation.ONBOARDING, false), null)

    }
}
