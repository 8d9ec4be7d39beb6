package unnamed

import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import com.slack.circuit.backstack.rememberSaveableBackStack
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.foundation.NavigableCircuitContent
import com.slack.circuit.foundation.rememberCircuitNavigator
import com.slack.circuit.runtime.screen.Screen

/**
 * Renders [screen] with this Circuit inside a dialog fragment [host], on a back stack of its own:
 * popping the root screen dismisses the dialog.
 */
@Composable
fun Circuit.ScreenContent(host: DialogFragment, screen: Screen) {
    CircuitCompositionLocals(this) {
        val backStack = rememberSaveableBackStack(screen)
        val navigator = rememberCircuitNavigator(backStack, onRootPop = { host.dismissAllowingStateLoss() })
        NavigableCircuitContent(navigator, backStack)
    }
}
