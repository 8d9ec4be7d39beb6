/*
 * A node provider that receives navigation events; onReady does nothing by default.
 */
package unnamed

interface ScreenEventListener : NodeProvider {
    fun handleEvent(navigationEvent: NavigationEvent)

    fun onReady() {}
}
