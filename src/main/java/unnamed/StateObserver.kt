/*
 * Reacts to every lifecycle event, whatever its owner or kind, by calling refresh on the target
 * twice in a row.
 */
package unnamed

class StateObserver(private val target: Refreshable) : LifecycleObserver {
    override fun onAction(owner: HasLifecycle, event: LifecycleEvent) {
        target.refresh()
        target.refresh()
    }
}
