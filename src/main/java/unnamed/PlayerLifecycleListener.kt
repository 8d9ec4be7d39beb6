/*
 * Lifecycle callbacks with empty defaults, so implementers override only what they need.
 */
package unnamed

interface PlayerLifecycleListener {
  fun onStop() {}
  fun onPause() {}
  suspend fun onLoad() {}
  fun start() {}
}
