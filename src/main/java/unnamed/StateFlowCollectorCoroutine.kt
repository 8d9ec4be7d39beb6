/*
 * Collects the fragment's events and hands each to handleAction. If the fragment is not a
 * BaseNavFragment, the cast throws.
 */
package unnamed

public class StateFlowCollectorCoroutine(
    private val fragment: androidx.fragment.app.f,
    private val navigationHost: MenuState
) {

    public suspend fun run() {
        (fragment as BaseNavFragment).events.asFlow().collect { navigationHost.handleAction(it) }
    }
}
