/*
 * Composable that remembers one n5 per owner, onEvent and stateFactory combination, then hands it
 * to a DisposableEffect keyed on the owner and that instance.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember

object AccessibilityStateObserver {
    @JvmStatic
    @Composable
    fun observeState(
        owner: q6a,
        onEvent: (Any?) -> Unit,
        stateFactory: () -> Unit,
    ) {
        val observer = remember(onEvent, owner, stateFactory) {
            n5(owner, onEvent, stateFactory)
        }
        DisposableEffect(owner, observer)
    }
}
