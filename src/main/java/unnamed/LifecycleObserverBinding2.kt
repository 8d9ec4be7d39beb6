/*
 * Binds a player listener to an Android Lifecycle: start and stop add and remove this observer,
 * destruction of the owner cancels the job, and onLoad suspends until the lifecycle has started.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

class LifecycleObserverBinding(val lifecycle: Lifecycle, val job: Job) : PlayerLifecycleListener,
  DefaultLifecycleObserver {

  override fun start() {
    lifecycle.addObserver(this)
  }

  override fun stop() {
    lifecycle.removeObserver(this)
  }

  override fun onDestroy(owner: LifecycleOwner) {
    job.cancel()
  }

  override suspend fun onLoad() {
    lifecycle.awaitStarted()
  }
}
