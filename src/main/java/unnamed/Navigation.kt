/*
 * Defines two navigation requests: going to a circuit Screen, or showing the shower date overlay
 * with its referring analytics location.
 */
package unnamed

import com.slack.circuit.runtime.screen.Screen

sealed interface Navigation {
    data class GoTo(val screen: Screen) : Navigation

    data class ShowShowerDateOverlay(
        val referringLocation: AnalyticsEvents.EventLocation,
    ) : Navigation
}
