package st.babyli.babylist.helpers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import st.babyli.babylist.App
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.Events

class ForegroundBackgroundListener : LifecycleObserver {

  /** Set when the observed lifecycle pauses: the active registry is synced again on the next start. */
  var registrySyncQueued = false

  /**
   * Queues a sync of the active registry each time the observed lifecycle pauses.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun queueSync() {
    registrySyncQueued = true
  }

  /**
   * Runs on every start, not only the first, so each setup step below repeats.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun startSomething() {
    BabyListApplication.getTracker(BabyListApplication.Companion.TrackerId.APP_TRACKER)
    val component = App.appComponent
    // The user id is set for events, and the user and a queued registry sync are loaded, only
    // when a user is signed in.
    val userAuth = component.authRepository.get().currentUserAuth ?: return
    Events.setUserId(userAuth.userId.toString())
    val syncRegistry = registrySyncQueued
    registrySyncQueued = false
    ProcessLifecycleOwner.get().lifecycleScope.launch {
      component.userV3Repository.get().refresh()
      if (syncRegistry) component.registryRepo.get().refreshRegistry()
    }
  }

}
