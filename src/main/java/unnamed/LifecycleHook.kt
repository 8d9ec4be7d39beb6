/*
 * Lifecycle observer adding optional no-op visibility and start callbacks.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver

interface LifecycleHook : DefaultLifecycleObserver {

  fun onVisible() { }

  fun onHidden() { }

  fun start()  {
    // no-op
  }
}
