package st.babyli.babylist.helpers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.Events
import st.babyli.babylist.data.BLConfig
import st.babyli.babylist.data.CartController
import st.babyli.babylist.data.DelightModalController
import st.babyli.babylist.data.User
import st.babyli.babylist.data.registry.Registry

class ForegroundBackgroundListener : LifecycleObserver {

  /**
   * Clears the registry's last sync time each time the observed lifecycle pauses.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun queueSync() {
    Registry.lastSyncedAt = null
  }

  /**
   * Runs on every start, not only the first, so each setup step below repeats.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun startSomething() {
    Bootstrapper.setup(BabyListApplication.instance)
    BabyListApplication.getTracker(BabyListApplication.TrackerId.APP_TRACKER)
    BLConfig.getConfig()
    CartController.newInstance()
    DelightModalController.newInstance()
    // The user id is set for events only when the cached user is valid.
    if (User.cachedUser().isValid) Events.setUserId(User.cachedUser().userId)
  }

}
