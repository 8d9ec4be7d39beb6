package unnamed

import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen

/**
 * An activity that runs one creation flow (a wizard), rooted at [screen]. When the flow ends, the
 * result its root pops with goes to [onResult] (to become the activity's result for a caller that
 * started it for one); started for no result, the activity opens [navigationDestination] for it
 * instead. Either way the activity then finishes, as [ScreenActivity] does on a root pop.
 */
abstract class WizardActivityBase : ScreenActivity() {

    /** The flow's first screen. */
    abstract val screen: Screen

    /** Where the app goes once the flow has ended with [navEvent] (null: ended with no result). */
    abstract fun navigationDestination(navEvent: PopResult?): NavigationDestination

    /** Receives the result the flow ended with, before the activity finishes. */
    open fun onResult(navEvent: PopResult) {}

    override fun createScreen(): Screen = screen

    override fun onNavEvent(event: PopResult) {
        onResult(event)
        if (callingActivity == null) {
            activityNavigator.launchDestination(navigationDestination(event))
        }
    }
}
