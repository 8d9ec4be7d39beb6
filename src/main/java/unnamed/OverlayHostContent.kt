package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import com.slack.circuit.foundation.CircuitContent
import com.slack.circuit.runtime.screen.PopResult
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.Navigator

/**
 * A host screen's [content] with its overlays drawn over it, each through the app's Circuit; an
 * overlay's navigator shows further overlays on the same host and closes the overlay with its
 * result.
 */
@Composable
fun OverlayContent(hostState: OverlayHostState, content: @Composable () -> Unit) {
    content()
    hostState.backstack.screens.drop(1).forEach { screen ->
        key(screen) {
            val navigator = remember(hostState) { OverlayScreenNavigator(hostState) }
            CircuitContent(screen, navigator = navigator)
        }
    }
}

private class OverlayScreenNavigator(private val hostState: OverlayHostState) : Navigator {
    override fun goTo(screen: Screen) = hostState.overlayNavigator.show(screen)

    override fun pop(result: PopResult?): Screen? = peek().also { hostState.pop(result) }

    override fun peek(): Screen? = hostState.backstack.screens.lastOrNull()

    override fun peekBackStack(): ImmutableList<Screen> = hostState.backstack.screens.reversed().toImmutableList()

    override fun resetRoot(newRoot: Screen, saveState: Boolean, restoreState: Boolean): ImmutableList<Screen> {
        val old = peekBackStack()
        while (hostState.backstack.pop() != null) Unit
        hostState.overlayNavigator.show(newRoot)
        return old
    }
}
