/*
 * Reads a composition local for a modifier node through its layout node, calling checkState first
 * if the node is not attached.
 */
package unnamed

import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
fun <T> ObserverScope.readCompositionLocal(local: LocalValueKey): T {
    if (!node().isAttached) {
        checkState("Cannot read CompositionLocal because the Modifier node is not currently attached.")
    }
    return NodeLookup.requireLayoutNode(this).compositionLocals.read(local) as T
}
