/*
 * Routes the app at launch and then closes itself. onCreate checks for a current user auth.
 * Without one, it opens the landing deep link right away with the launch intent's data URI. With
 * one, it resolves a login outcome in a coroutine and opens home or onboarding, or on error logs
 * out and falls back to the same landing route.
 */
package st.babyli.babylist.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AuthRepository
import unnamed.DeeplinkNavigator
import unnamed.HomeDestination
import unnamed.InjectableActivity
import unnamed.LandingDeepLink
import unnamed.LoginOutcomeHandler
import unnamed.MenuLoader
import unnamed.MoneyOnlyOnboarding

class SplashLauncherActivity: InjectableActivity(4) {

    @Inject lateinit var userAuthRepository: AuthRepository
    @Inject lateinit var activityNavigator: DeeplinkNavigator
    @Inject lateinit var postLoginNavigationResolver: LoginOutcomeHandler
    @Inject lateinit var logoutUseCase: MenuLoader

    /**
     * Suspends while the outcome resolves, so it must run in a coroutine; each branch calls
     * finish() after starting the next screen so this activity leaves the back stack.
     */
    private suspend fun routeAfterLaunch() {
        val outcome = postLoginNavigationResolver.resolve()
        when (outcome) {
            LoginOutcomeHandler.Outcome.Home -> {
                activityNavigator.startActivity(HomeDestination(true), null)
                finish()
            }

            LoginOutcomeHandler.Outcome.Onboarding -> {
                activityNavigator.launchDestination(MoneyOnlyOnboarding, null)
                finish()
            }

            LoginOutcomeHandler.Outcome.Error -> {
                logoutUseCase.logout()
                // Null when the launch intent carries no data, and LandingDeepLink then receives
                // null.
                val uri = intent?.data?.toString()
                activityNavigator.startActivity(LandingDeepLink(uri), Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val registered = userAuthRepository.currentUserAuth != null
        if (registered) {
            // lifecycleScope cancels the resolve if the activity is destroyed first; finish()
            // happens inside routeAfterLaunch.
            lifecycleScope.launch {
                routeAfterLaunch()
            }
            return
        } else {
            val uri = intent?.data?.toString()
            activityNavigator.startActivity(LandingDeepLink(uri), Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            finish()
        }
    }
}
