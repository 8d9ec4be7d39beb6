/*
 * Waits for the first ON_START event and ignores every other event; on it, removes itself from the
 * lifecycle before invoking the callback.
 */
package unnamed

class OnStartOneShot(
    val lifecycle: Lifecycle,
    val callback: StartCallback,
): LifecycleObserver {

    override fun onAction(owner: HasLifecycle, event: Lifecycle.LifecycleEvent) {
        if (event == Lifecycle.LifecycleEvent.ON_START) {
            lifecycle.removeObserver(this)
            callback.onStart()
        }
    }
}
