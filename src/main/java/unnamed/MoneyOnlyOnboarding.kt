/*
 * Navigation target that opens the money-only onboarding activity. Its flags clear the current
 * task, so the activity starts as the root of a new task.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.onboarding.moneyonly.MoneyOnlyOnboardingActivity

data object MoneyOnlyOnboarding : NavigationDestination {
    override fun createIntent(context: Context): Intent {
        return Intent(context, MoneyOnlyOnboardingActivity::class.java)
    }

    override val flags: Int = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
}
