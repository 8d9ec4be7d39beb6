package st.babyli.babylist.feature.unifiedsearch

import androidx.compose.runtime.Composable
import com.slack.circuit.backstack.rememberSaveableBackStack
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.foundation.NavigableCircuitContent
import com.slack.circuit.foundation.rememberCircuitNavigator
import st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchScreen
import unnamed.AnalyticsEvents

/**
 * The unified search activity's content: the search screen for [eventLocation], drawn with the
 * activity's Circuit. Popping the search screen closes the activity.
 */
class UnifiedSearchContent(
    private val activity: UnifiedSearchActivity,
    private val eventLocation: AnalyticsEvents.EventLocation,
) {
    @Composable
    fun Content() {
        CircuitCompositionLocals(activity.stateHolder) {
            val backStack = rememberSaveableBackStack(UnifiedSearchScreen(eventLocation))
            val navigator = rememberCircuitNavigator(backStack) { activity.finish() }
            NavigableCircuitContent(navigator, backStack)
        }
    }
}
