/*
 * Hosts the money-only onboarding screen and, each time it resumes, refreshes the current user and
 * asks the login outcome handler where that user belongs. When the answer is Home, it opens home
 * as the new root and finishes itself.
 */
package st.babyli.babylist.feature.onboarding.moneyonly

import androidx.lifecycle.lifecycleScope
import com.slack.circuit.runtime.screen.Screen
import javax.inject.Inject
import kotlinx.coroutines.launch
import st.babyli.babylist.model.user.UserV3
import unnamed.HomeDestination
import unnamed.InjectableScreenActivity
import unnamed.LoginOutcomeHandler
import unnamed.UserV3Repository

class MoneyOnlyOnboardingActivity : InjectableScreenActivity(2) {
    override fun createScreen(): Screen = MoneyOnlyOnboardingScreen

    @Inject
    lateinit var postLoginNavigationResolver: LoginOutcomeHandler

    @Inject
    lateinit var userV3Repository: UserV3Repository

    public override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val result = userV3Repository.refresh()
            // A failed refresh keeps the user on this screen until the next resume tries again.
            if (result.isFailure) return@launch

            val user: UserV3 = result.getOrThrow()
            val outcome = postLoginNavigationResolver.resolve(user)
            if (outcome == LoginOutcomeHandler.Outcome.Home) {
                activityNavigator.startActivity(
                    destination = HomeDestination(setAsRoot = true),
                    flags = null,
                )
                // Finishing removes this activity, so going back from home does not return here.
                finish()
            }
        }
    }
}
