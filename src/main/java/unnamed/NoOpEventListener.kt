/*
 * A Modifier.Node whose onEvent handler ignores each DrawScope2 it receives.
 */
package unnamed

import androidx.compose.ui.Modifier

class NoOpEventListener : ModifierNodeListener, Modifier.Node() {
    override fun onEvent(scope: DrawScope2) {
        // Intentionally does nothing
    }
}
