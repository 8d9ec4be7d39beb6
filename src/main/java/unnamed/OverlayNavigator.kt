package unnamed

import com.slack.circuit.runtime.screen.Screen

/** Shows a screen over its host: the screen goes on top of the host's overlay stack. */
class OverlayNavigator(private val backstack: Backstack) {
    fun show(screen: Screen) {
        overlayLogger.debug("show overlay " + typeName(screen::class))
        backstack.push(screen)
    }
}
