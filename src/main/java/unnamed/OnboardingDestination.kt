package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.onboarding.OnboardingActivity

/**
 * Onboarding (sign-up), told where the user came from. With [setAsRoot] the task is cleared and
 * onboarding becomes its only activity.
 */
data class OnboardingDestination(
    val location: AnalyticsEvents.EventLocation,
    val setAsRoot: Boolean,
) : NavigationDestination {

    override val flags: Int?
        get() = if (setAsRoot) Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK else null

    override fun createIntent(context: Context): Intent =
        Intent(context, OnboardingActivity::class.java)
            .putExtra(OnboardingActivity.EXTRA_LOCATION, location)
}
