/*
 * Shows the home screen, but only for a signed-in user. Without one, it logs the incoming intent's
 * data, forwards that data to a landing deep link and finishes the activity before any observers
 * start. With one, every interstitial ad emitted by the placement manager's refresh channel opens
 * in the bottom sheet navigator, and a resumed-home coroutine runs in the lifecycle scope.
 */
package st.babyli.babylist.feature.home

import android.os.Bundle
import javax.inject.Inject
import st.babyli.babylist.model.placements.Ad
import unnamed.AdPlacementManager
import unnamed.AuthRepository
import unnamed.ChangeObserverAdapter
import unnamed.InjectableScreenActivity
import unnamed.InterstitialAdKey
import unnamed.LandingDeepLink
import timber.log.Timber
import unnamed.ResumedHomeCoroutine
import com.slack.circuit.runtime.screen.Screen
import kotlinx.coroutines.flow.receiveAsFlow as asFlow
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import util.AppUpdateChecker

class HomeActivity : InjectableScreenActivity(1) {
  @Inject
  lateinit var placementsRepo: AdPlacementManager

  @Inject
  lateinit var userAuthRepository: AuthRepository

  override fun createScreen(): Screen = HomeScreen

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The early return keeps the ad observer and coroutine below from being set up on an activity
    // that is already finishing.
    if (userAuthRepository.currentUserAuth == null) {
      // Timber applies this tag only to the next log call, which is the one on the following line.
      Timber.tag(HomeActivity::class.simpleName.toString())
      Timber.i("Received deeplink while not logged in - " + intent.data?.toString())
      activityNavigator.startActivity(LandingDeepLink(intent.data?.toString()), null)
      finish()
      return
    }
    // asLiveData ties collection to this activity's lifecycle, so ads are delivered only while it
    // is at least started. Each delivered list opens one bottom sheet per ad, in list order.
    placementsRepo.refreshChannel.asFlow().asLiveData().observe(
      this,
      ChangeObserverAdapter { interstitials: List<Ad.Interstitial> ->
        interstitials.forEach { bottomSheetNavigator.navigate(InterstitialAdKey(it.adId)) }
      },
    )
    lifecycleScope.launch { ResumedHomeCoroutine(this@HomeActivity).run() }
  }

  override fun onDestroy() {
    super.onDestroy()
    // The update checker keeps the listener in a static field, and that listener captures this
    // activity: clearing it stops the checker from holding a destroyed activity.
    AppUpdateChecker.updateListener = null
  }
}
